/*
 * Describes a purchasable product parsed from JSON, shown in a diffing list through DiffItem and
 * passed between components as a Parcelable. Item identity, content equality and change payloads
 * each compare a different set of fields. The price shown to the user comes from localPrice when
 * it is set and from showPrice otherwise, and a free promo makes the first charge "0". Parcel
 * writing and reading follow one fixed field order.
 */
package com.teltavik.book.user.export.data

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import app.model.request.DiffItem
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class Product(
    @SerializedName("id")
    val id: String,
    @SerializedName("basePlanId")
    val basePlanId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("showPrice")
    val showPrice: String,
    @SerializedName("coins")
    val coins: String,
    @SerializedName("promo")
    val promo: Promo?,
    @SerializedName("days")
    val days: Int,
    val select: Boolean = false,
    val localPrice: String = "",
    val localDayPrice: String = "",
    val autoRenewPrice: String = ""
) : Parcelable, DiffItem {
    /**
     * Compares only name, showPrice, coins and select, so a change to localPrice alone still
     * counts as the same content.
     */
    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        val new = newItem as? Product ?: return false
        return new.name == name && new.showPrice == showPrice && new.coins == coins && new.select == select
    }

    /**
     * Identity rests on id alone, so an item whose other fields change is treated as the same
     * item.
     */
    override fun areItemsTheSame(newItem: DiffItem): Boolean {
        val new = newItem as? Product ?: return false
        return new.id == id
    }

    /**
     * Returns a Bundle that holds only the changed fields among select and the three local prices;
     * flipping select from false to true stores "select"=true, no change gives an empty Bundle,
     * and an item that is not a Product gives null.
     */
    override fun getChangePayload(newItem: DiffItem): Any? {
        val new = newItem as? Product ?: return null
        val bundle = Bundle()
        if (new.select != select) bundle.putBoolean("select", new.select)
        if (new.localPrice != localPrice) bundle.putString("localPrice", new.localPrice)
        if (new.localDayPrice != localDayPrice) bundle.putString("localDayPrice", new.localDayPrice)
        if (new.autoRenewPrice != autoRenewPrice) bundle.putString("autoRenewPrice", new.autoRenewPrice)
        return bundle
    }

    /**
     * An empty localPrice falls back to showPrice; for example, localPrice "" with showPrice
     * "4.99" returns "4.99".
     */
    fun getProductPrice(): String {
        return localPrice.ifEmpty { showPrice }
    }

    /** What the first charge costs: nothing for a free promo, else the shown price. */
    fun calculateSubCost(): String = if (isFree()) "0" else getProductPrice()

    /**
     * Returns true only when a promo exists and its isFree is true; a null promo gives false.
     */
    fun isFree(): Boolean {
        return promo?.isFree == true;
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(basePlanId)
        parcel.writeString(name)
        parcel.writeString(showPrice)
        parcel.writeString(coins)
        // Writes a presence flag and then Promo's own fields; the creator checks the flag before
        // calling Promo.CREATOR.
        if (promo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            promo.writeToParcel(parcel, flags)
        }
        parcel.writeInt(days)
        // Stored as 1 or 0 and read back with != 0.
        parcel.writeInt(if (select) 1 else 0)
        parcel.writeString(localPrice)
        parcel.writeString(localDayPrice)
        parcel.writeString(autoRenewPrice)
    }

    class ProductCreator : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            // Reads fields in exactly the order writeToParcel writes them, so any reordering there
            // must be mirrored here.
            return Product(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Promo.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = ProductCreator()
    }
}
