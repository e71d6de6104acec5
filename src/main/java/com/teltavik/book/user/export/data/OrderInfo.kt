/*
 * Holds one order record that Gson fills from JSON and that Android passes between components as a
 * Parcelable. Each nullable number is written as a 0 or 1 presence flag followed by the value when
 * it is present. OrderInfoCreator reads the fields back in the same order, so writeToParcel and
 * createFromParcel must be changed together.
 */
package com.teltavik.book.user.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class OrderInfo(
    @SerializedName("order_id")
    val orderId: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("coins")
    val coins: Long? = null,
    @SerializedName("type")
    val type: Int? = 0,
    @SerializedName("created_time")
    val createdTime: Long? = 0
) : Parcelable {
    /**
     * Compares type with OrderIncome's code 1: a type of 1 gives true, while 2 or null gives
     * false.
     */
    fun isIncome() = type != null && type == OrderType.OrderIncome.type
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(description)
        // For example, coins = 50 writes 1 and then 50, while null writes only 0.
        if (coins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(coins)
        }
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        if (createdTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createdTime)
        }
    }

    class OrderInfoCreator : Parcelable.Creator<OrderInfo> {
        override fun createFromParcel(parcel: Parcel): OrderInfo {
            // Reads fields in write order; each flag decides whether a value follows, and the !!
            // relies on the strings having been written non-null.
            return OrderInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
            )

        }

        override fun newArray(size: Int): Array<OrderInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderInfo> = OrderInfoCreator()
    }
}
