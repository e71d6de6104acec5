/*
 * Holds one category parsed by Gson from the JSON keys id, name and img, which can be passed
 * between Android components as a Parcelable and compared by list-diffing code through
 * ItemDiffCallback. Identity rests on categoryId alone, while content equality compares the name
 * and image URL.
 */
package com.teltavik.book.story.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class BookCategory(
    @SerializedName("id") val categoryId: String,
    @SerializedName("name") val categoryName: String,
    @SerializedName("img") val imgUrl: String = ""
) : Parcelable, ItemDiffCallback {

    /**
     * Reads the fields in the same order that writeToParcel writes them; reordering either side
     * would swap the values, and the !! throws if any string was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryId)
        dest.writeString(categoryName)
        dest.writeString(imgUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun areContentsTheSame(newItem: ItemDiffCallback): Boolean {
        val other = newItem as? BookCategory ?: return false
        return categoryName == other.categoryName && imgUrl == other.imgUrl
    }

    override fun getChangePayload(newItem: ItemDiffCallback): Any? {
        return null
    }

    override fun areItemsTheSame(newItem: ItemDiffCallback): Boolean {
        val other = newItem as? BookCategory ?: return false
        return categoryId == other.categoryId
    }

    companion object CREATOR : Parcelable.Creator<BookCategory> {
        override fun createFromParcel(parcel: Parcel): BookCategory {
            return BookCategory(parcel)
        }

        override fun newArray(size: Int): Array<BookCategory?> {
            return arrayOfNulls(size)
        }
    }
}
