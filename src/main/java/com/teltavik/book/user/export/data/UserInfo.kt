/*
 * Holds a user's profile with optional wallet and VIP sections, filled from JSON by the Gson
 * names, with defaults so an absent key leaves uid 0, an empty nickname, false for isEmpty and
 * null elsewhere. The VIP helper methods read through vipInfo and answer false or 0 when it is
 * null. Parceling uses presence flags: each nullable Long and nested object is preceded by an int,
 * 0 for null or 1 followed by the value. The creator reads the same sequence back, so
 * writeToParcel and createFromParcel must always change together.
 */
package com.teltavik.book.user.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class UserInfo(
    @SerializedName("uid")
    val uid: Long = 0,

    @SerializedName("nickname")
    val nickName: String = "",
    @SerializedName("sex")
    val sex: Int = 0,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("birthday")
    val birthday: String? = null,
    @SerializedName("fans_count")
    val fansCount: Long? = null,
    @SerializedName("follow_count")
    val followCount: Long? = null,
    @SerializedName("friend_count")
    val friendCount: Long? = null,
    @SerializedName("invite_code")
    val inviteCode: String? = null,

    @SerializedName("wallet_info")
    val walletInfo: WalletInfo? = null,

    @SerializedName("vip_info")
    val vipInfo: VipInfo? = null,

    @SerializedName("isEmpty")
    val isEmpty: Boolean = false,
) : Parcelable {
    /**
     * VIP 金币是否可以领取
     */
    fun canReceiveVipTodayCoins() = vipInfo?.receiveCoinStatus == 2
    /**
     * With vipInfo null, or a receiveCoinStatus other than 0, 1 or 2, all three status checks
     * return false.
     */
    fun cannotReceiveVipTodayCoins() = vipInfo?.receiveCoinStatus == 0
    fun hasReceiveVipTodayCoins() = vipInfo?.receiveCoinStatus == 1
    fun isVip() = vipInfo?.isVip ?: false
    fun getVipTodayCoins() = vipInfo?.todayCoins ?: 0
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable strings such as avatar need no flag because writeString accepts null and readString
     * returns it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(uid)
        writeString(nickName)
        writeInt(sex)
        writeString(avatar)
        writeString(birthday)
        // For example, fansCount 42 writes int 1 then long 42, while null writes only int 0, and
        // the reader skips readLong when it sees 0.
        if (fansCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(fansCount)
        }
        if (followCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(followCount)
        }
        if (friendCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(friendCount)
        }
        writeString(inviteCode)
        if (walletInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)//表示 walletInfo 有值
            // The nested object's data sits right after its flag, so it must be fully read before
            // the vipInfo flag that follows.
            walletInfo.writeToParcel(this, flags)
        }
        if (vipInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)//表示 vipInfo 有值
            vipInfo.writeToParcel(this, flags)
        }
        // The Boolean is stored as 1 or 0 and read back as readInt() != 0.
        writeInt(if (isEmpty) 1 else 0)
    }

    class UserInfoCreator : Parcelable.Creator<UserInfo> {
        /**
         * Arguments run in written order, so each flag read happens just before its optional
         * value, matching writeToParcel's layout.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            UserInfo(
                uid = readLong(),
                nickName = readString()!!,
                sex = readInt(),
                avatar = readString(),
                birthday = readString(),
                fansCount = if (readInt() == 0) null else readLong(),
                followCount = if (readInt() == 0) null else readLong(),
                friendCount = if (readInt() == 0) null else readLong(),
                inviteCode = readString(),
                walletInfo = if (readInt() == 0) null else WalletInfo.CREATOR.createFromParcel(this),
                vipInfo = if (readInt() == 0) null else VipInfo.CREATOR.createFromParcel(this),
                isEmpty = readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<UserInfo>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = UserInfoCreator()
    }
}
