/*
 * Carries the four string identifiers of a purchase to be verified, mapped to snake_case JSON keys
 * by the Gson annotations, and can be passed between Android components as a Parcelable. The
 * parcel is read positionally, so writeToParcel and VerifyOrderBodyCreator must keep the same
 * field order.
 */
package com.teltavik.book.user.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class VerifyOrderBody(
    @field:SerializedName("order_id")
    val orderId: String,
    @field:SerializedName("product_id")
    val productId: String,
    @field:SerializedName("purchase_token")
    val purchaseToken: String,
    @field:SerializedName("gp_order_id")
    val gpOrderId: String
): Parcelable {
    class VerifyOrderBodyCreator : Parcelable.Creator<VerifyOrderBody> {
        /**
         * Reads the four strings in the order writeToParcel writes them; each !! throws if the
         * parcel holds a null string there.
         */
        override fun createFromParcel(source: Parcel): VerifyOrderBody =
            VerifyOrderBody(
                orderId = source.readString()!!,
                productId = source.readString()!!,
                purchaseToken = source.readString()!!,
                gpOrderId = source.readString()!!
            )

        override fun newArray(size: Int): Array<VerifyOrderBody?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerifyOrderBody> =
            VerifyOrderBodyCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(orderId)
        writeString(productId)
        writeString(purchaseToken)
        writeString(gpOrderId)
    }
}
