/*
 * Holds a user's remaining coins and today's coins under the JSON keys remain_coins and
 * today_coins, both defaulting to zero. It parcels them as two ints in a fixed order.
 */
package com.teltavik.book.user.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class WalletInfo(
    @field:SerializedName("remain_coins")
    val remainCoins: Int = 0,
    @field:SerializedName("today_coins")
    val todayCoins: Int = 0
): Parcelable {

    class WalletInfoCreator : Parcelable.Creator<WalletInfo> {
        /**
         * Reads remainCoins first and todayCoins second, matching writeToParcel. If the two orders
         * differed, 120 remaining and 5 today would silently arrive as 5 and 120.
         */
        override fun createFromParcel(source: Parcel): WalletInfo =
            WalletInfo(
                remainCoins = source.readInt(),
                todayCoins = source.readInt()
            )

        override fun newArray(size: Int): Array<WalletInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletInfo> =
            WalletInfoCreator()
    }

    /**
     * Returns 0 because only plain ints are written and no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(remainCoins)
        writeInt(todayCoins)
    }

}
