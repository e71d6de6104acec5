/*
 * Holds a list of OrderInfo together with a next_id value, both parsed from JSON by Gson. In
 * parcel form it writes the item count, then each order inline through OrderInfo's own writer,
 * then nextId, and the creator reads them back in that order.
 */
package com.teltavik.book.user.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class OrderListResponse(
    @SerializedName("list")
    val list: List<OrderInfo>,
    @SerializedName("next_id")
    val nextId: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        // Items are written back to back with no separators, so the creator must read exactly size
        // orders before it reads nextId.
        for (data in list) data.writeToParcel(parcel, flags)
        parcel.writeLong(nextId)
    }

    class OrderListResponseCreator : Parcelable.Creator<OrderListResponse> {
        override fun createFromParcel(parcel: Parcel): OrderListResponse {
            // The count also sizes the ArrayList; a count of 0 gives an empty list and moves
            // straight on to nextId.
            val size = parcel.readInt()
            val orderList = ArrayList<OrderInfo>(size)
            for (i in 0 until size) {
                orderList.add(OrderInfo.CREATOR.createFromParcel(parcel))
            }
            val nextId = parcel.readLong()
            return OrderListResponse(orderList, nextId)
        }

        override fun newArray(size: Int): Array<OrderListResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderListResponse> = OrderListResponseCreator()
    }
}
