/*
 * Holds a list of Product entries plus an optional index, mapped from JSON through the Gson field
 * names and passed between Android components as a Parcelable. writeToParcel writes the product
 * count, then each product, then the index. CREATOR.createFromParcel reads the same values back in
 * the same order, so a change to one side must be made on the other as well.
 */
package com.teltavik.book.user.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class ProductListResult(@SerializedName("product_list") val products: List<Product>,
                             @SerializedName("index") val index: Int?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so the reader knows how many products to rebuild; an empty list
        // writes just 0 and no product data.
        products.size.also { dest.writeInt(it) }
        for (product in products) {
            product.writeToParcel(dest, flags)
        }
        // A null index is written as a single 0 marker; otherwise a 1 marker followed by the value
        if (index == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(index)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductListResult> {
        override fun createFromParcel(parcel: Parcel): ProductListResult {
            val size = parcel.readInt()
            val products = mutableListOf<Product>()
            for (i in 0 until size) {
                products.add(Product.CREATOR.createFromParcel(parcel))
            }
            // The index argument reads the marker first and reads a value only when the marker is
            // nonzero: 1 then 5 gives index 5, and a lone 0 gives null.
            val productListResult = ProductListResult(
                products,
                index = if (parcel.readInt() == 0) null else parcel.readInt()
            )
            return productListResult
        }

        override fun newArray(size: Int): Array<ProductListResult?> {
            return arrayOfNulls(size)
        }
    }
}
