/*
 * Groups a list of BookNotifyItem with an optional rec_id string, for Gson mapping and Parcelable
 * transfer. In the parcel, the list is stored as a count followed by each item's own parcel form,
 * with recId after it.
 */
package com.teltavik.book.story.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class BookNotifyResult(
    @SerializedName("book")
    val bookNotifyItems: List<BookNotifyItem>,
    @SerializedName("rec_id")
    val recId: String? = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so that the reader knows how many items to read. For two items the
        // parcel holds 2, then the first item's sixteen values, then the second item's, then
        // recId.
        dest.writeInt(bookNotifyItems.size)
        bookNotifyItems.forEach {
            it.writeToParcel(dest,flags)
        }
        dest.writeString(recId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookNotifyResult> = BookNotifyResultCreator()
    }

    class BookNotifyResultCreator : Parcelable.Creator<BookNotifyResult> {
        override fun createFromParcel(parcel: Parcel): BookNotifyResult {
            // Each BookNotifyItem.CREATOR call reads exactly one item's values, which leaves the
            // reading position at recId after the loop. A count of 0 gives an empty list.
            val count = parcel.readInt()
            val bookNotifyList = ArrayList<BookNotifyItem>(count)
            repeat(count){
                bookNotifyList.add(BookNotifyItem.CREATOR.createFromParcel(parcel))
            }
            return BookNotifyResult(
                bookNotifyList,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BookNotifyResult?> {
            return arrayOfNulls(size)
        }
    }
}
