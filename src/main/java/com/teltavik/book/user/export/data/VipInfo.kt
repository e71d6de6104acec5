/*
 * Holds a user's VIP subscription state and daily coin figures under JSON keys such as is_vip and
 * today_coins, with constructor defaults of false or zero. It parcels the fields as int, int, int,
 * long, int in that fixed order, with each Boolean written as an int.
 */
package com.teltavik.book.user.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class VipInfo(
    @field:SerializedName("is_vip")
    val isVip: Boolean = false,
    @field:SerializedName("today_coins")
    val todayCoins: Int = 0,
    @field:SerializedName("is_first_sub")
    val isFirstSub: Boolean = false,
    @field:SerializedName("sub_duration")
    val subDuration: Long = 0,
    @field:SerializedName("receive_coin_status")
    val receiveCoinStatus: Int = 0
): Parcelable {

    class VipInfoCreator : Parcelable.Creator<VipInfo> {
        override fun createFromParcel(source: Parcel): VipInfo =
            VipInfo(
                isVip = source.readInt() != 0,
                todayCoins = source.readInt(),
                isFirstSub = source.readInt() != 0,
                subDuration = source.readLong(),
                receiveCoinStatus = source.readInt()
            )

        override fun newArray(size: Int): Array<VipInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipInfo> =
            VipInfoCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Stores true as 1 and false as 0, so isVip = true and isFirstSub = false are written as 1
        // and 0.
        writeInt(if (isVip) 1 else 0)
        writeInt(todayCoins)
        writeInt(if (isFirstSub) 1 else 0)
        // subDuration is the only long, so VipInfoCreator must use readLong at this same position.
        writeLong(subDuration)
        writeInt(receiveCoinStatus)
    }
}
