/*
 * Holds the product_id, is_used_trial and real_price fields of an order request for JSON, and
 * makes them Parcelable. writeToParcel writes productId, the trial flag and realPrice in that
 * order. createFromParcel reads them back in the same order, because a Parcel carries no field
 * names.
 */
package com.teltavik.book.user.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class CreateOrderBody(
    @SerializedName("product_id") val productId: String,
    @SerializedName("is_used_trial") val isUsedTrial: Boolean,
    @SerializedName("real_price") val realPrice: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        // The Boolean travels as an Int, 1 for true and 0 for false. On reading, any nonzero value
        // counts as true.
        dest.writeInt(if (isUsedTrial)1 else 0)
        dest.writeString(realPrice)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateOrderBody> =
            object : Parcelable.Creator<CreateOrderBody> {
                override fun createFromParcel(parcel: Parcel): CreateOrderBody {
                    // readString results are asserted non-null, so a null string in the parcel
                    // throws NullPointerException.
                    val _productId = parcel.readString()!!
                    val _isUsedTrial = parcel.readInt() != 0
                    val realPrice = parcel.readString()!!
                    return CreateOrderBody(_productId, _isUsedTrial, realPrice)
                }

                override fun newArray(size: Int): Array<CreateOrderBody?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
