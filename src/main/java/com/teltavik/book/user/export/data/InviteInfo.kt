/*
 * Holds the money, invite_url and reward_coins_one values decoded from JSON, with empty-text and
 * zero defaults, and makes them Parcelable. writeToParcel writes money, inviteURL and inviteReward
 * in that order. createFromParcel must read them in the same order, since a Parcel has no field
 * names.
 */
package com.teltavik.book.user.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class InviteInfo(
    @SerializedName("money") val money: String = "",
    @SerializedName("invite_url") val inviteURL: String = "",
    @SerializedName("reward_coins_one") val inviteReward: Int = 0,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(money)
        dest.writeString(inviteURL)
        dest.writeInt(inviteReward)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InviteInfo> = object : Parcelable.Creator<InviteInfo> {
            override fun createFromParcel(parcel: Parcel): InviteInfo {
                // Both strings are asserted non-null. writeToParcel always writes non-null strings
                // here, but a parcel holding null in either place makes this throw
                // NullPointerException.
                val money = parcel.readString()!!
                val inviteURL = parcel.readString()!!
                val inviteReward = parcel.readInt()
                return InviteInfo(money, inviteURL, inviteReward)
            }

            override fun newArray(size: Int): Array<InviteInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
