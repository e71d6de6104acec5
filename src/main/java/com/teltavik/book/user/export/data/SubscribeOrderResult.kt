/*
 * Carries one subscription order record between JSON, matched by the Gson serialized names, and
 * Android Parcels. writeToParcel and the nested creator must agree slot by slot on order and type:
 * five strings, two longs, one int, then two more longs. CREATOR is the entry point the Parcelable
 * framework uses, and the companion's createFromParcel simply delegates to it.
 */
package com.teltavik.book.user.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class SubscribeOrderResult(
    @SerializedName("order_id")
    val orderID: String,
    @SerializedName("purchase_token")
    val purchaseToken: String,
    @SerializedName("product_id")
    val productID: String,
    @SerializedName("product_name")
    val productName: String,
    @SerializedName("product_price")
    val productPrice: String,
    @SerializedName("start_time")
    val startTime: Long,
    @SerializedName("expire_time")
    val expireTime: Long,
    @SerializedName("status")
    val status: Int,
    @SerializedName("created_time")
    val createdTime: Long,
    @SerializedName("updated_time")
    val updatedTime: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the parcel's only layout; reordering or adding a field without
     * changing createFromParcel the same way shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(orderID)
        writeString(purchaseToken)
        writeString(productID)
        writeString(productName)
        writeString(productPrice)
        writeLong(startTime)
        writeLong(expireTime)
        writeInt(status)
        writeLong(createdTime)
        writeLong(updatedTime)
    }

    class SubscribeOrderResultCreator : Parcelable.Creator<SubscribeOrderResult> {
        /**
         * Kotlin evaluates named arguments in the order they are written, so these reads run in
         * exactly the order writeToParcel wrote them. The non-null string properties mean
         * writeString never wrote null for them, so the !! assertions hold for parcels this class
         * produced.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            SubscribeOrderResult(
                orderID = readString()!!,
                purchaseToken = readString()!!,
                productID = readString()!!,
                productName = readString()!!,
                productPrice = readString()!!,
                startTime = readLong(),
                expireTime = readLong(),
                status = readInt(),
                createdTime = readLong(),
                updatedTime = readLong()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SubscribeOrderResult>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscribeOrderResult> = SubscribeOrderResultCreator()

        fun createFromParcel(parcel: Parcel): SubscribeOrderResult = CREATOR.createFromParcel(parcel)
    }
}
