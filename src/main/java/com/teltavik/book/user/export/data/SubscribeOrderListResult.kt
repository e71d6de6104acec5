/*
 * Wraps the order_list of SubscribeOrderResult entries taken from JSON through Gson and makes the
 * list Parcelable. writeToParcel writes the list size and then each order. CREATOR reads the size
 * and rebuilds that many orders, handing each one to the parcel code of SubscribeOrderResult.
 */
package com.teltavik.book.user.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class SubscribeOrderListResult(@SerializedName("order_list") val orderList: List<SubscribeOrderResult>):Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(orderList.size)
        for (order in orderList){
            order.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR:Parcelable.Creator<SubscribeOrderListResult>{
        override fun createFromParcel(parcel: Parcel): SubscribeOrderListResult {
            val size = parcel.readInt()
            val list = arrayListOf<SubscribeOrderResult>()
            // Each order reads its own fields from the shared parcel position, so the orders must
            // be read in the same sequence they were written.
            for(i in 0 until size){
                list.add(SubscribeOrderResult.createFromParcel(parcel))
            }
            return SubscribeOrderListResult(list)
        }

        override fun newArray(size: Int): Array<SubscribeOrderListResult?> {
            return arrayOfNulls(size)
        }

    }
}
