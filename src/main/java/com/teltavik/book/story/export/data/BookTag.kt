/*
 * Holds one tag that is read from JSON under the keys "id", "name", "img" and "selected", passed
 * between Android components as a Parcelable, and compared during list diffing. Parcel data is
 * written as three strings and then an int flag, and the constructor reads them back in that same
 * order. For diffing, items are matched by tagId and compared on the other three fields. The
 * change payload reports only a change in selection.
 */
package com.teltavik.book.story.export.data

import app.book.api.Marker as AdapterItem
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class BookTag(
    @SerializedName("id") val tagId: String,
    @SerializedName("name") val categoryName: String,
    @SerializedName("img") val imgUrl: String = "",
    @SerializedName("selected") val selected: Boolean = false
) : Parcelable, AdapterItem, ItemDiffCallback {

    /**
     * Reads fields in the same order writeToParcel writes them. The !! throws if a string slot was
     * written as null.
     */
    constructor(parcel: Parcel) : this(
        tagId = parcel.readString()!!,
        categoryName = parcel.readString()!!,
        imgUrl = parcel.readString()!!,
        selected = parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tagId)
        parcel.writeString(categoryName)
        parcel.writeString(imgUrl)
        // Stores the boolean as 1 or 0, and the constructor treats any nonzero value as true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every field except tagId, so the same tag with a new name counts as changed
     * content. A non-BookTag argument gives false.
     */
    fun areContentsTheSame(newItem: AdapterItem): Boolean =
        (newItem as? BookTag)?.let {
            this.categoryName == it.categoryName
                    && this.imgUrl == it.imgUrl
                    && this.selected == it.selected
        } ?: false

    fun areItemsTheSame(newItem: AdapterItem): Boolean =
        (newItem as? BookTag)?.tagId == this.tagId

    /**
     * Puts only the new "selected" value into the Bundle when it differs; for example, true then
     * false stores selected=false. An unchanged selection gives an empty Bundle, and a non-BookTag
     * argument gives false.
     */
    fun getChangePayload(newItem: AdapterItem): Any =
        (newItem as? BookTag)?.let {
            Bundle().apply {
                if (this@BookTag.selected != it.selected) {
                    putBoolean("selected", it.selected)
                }
            }
        } ?: false

    override fun areContentsTheSame(newItem: ItemDiffCallback): Boolean =
        (newItem as? BookTag)?.let {
            this.categoryName == it.categoryName
                    && this.imgUrl == it.imgUrl
                    && this.selected == it.selected
        } ?: false

    /**
     * Identity rests on tagId alone, so two tags with equal ids are the same row even if their
     * names differ.
     */
    override fun areItemsTheSame(newItem: ItemDiffCallback): Boolean =
        (newItem as? BookTag)?.tagId == this.tagId

    override fun getChangePayload(newItem: ItemDiffCallback): Any =
        (newItem as? BookTag)?.let {
            Bundle().apply {
                if (this@BookTag.selected != it.selected) {
                    putBoolean("selected", it.selected)
                }
            }
        } ?: false


    /**
     * Rebuilds instances through the parcel constructor, which keeps reading in step with
     * writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<BookTag> {
        override fun createFromParcel(parcel: Parcel): BookTag {
            return BookTag(parcel)
        }

        override fun newArray(size: Int): Array<BookTag?> {
            return arrayOfNulls(size)
        }
    }
}
