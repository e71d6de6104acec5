/*
 * Holds a book's reading history: the last chapter read, the page in it, and when the book was
 * collected, mapped from snake_case JSON keys. It is a Parcelable, and each nullable field is
 * written as an int flag, 0 for null and 1 for present, followed by the value when present. The
 * parcel constructor reads each flag and then the value in the same sequence, so both sides must
 * change together. When no collectionTime is passed, it defaults to the current epoch
 * milliseconds.
 */
package com.teltavik.book.story.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class TelraLioHistory(
    @SerializedName("book_id")
    val bookId: String,
    @SerializedName("latest_read_chapter")
    val latestReadChapter: Chapter? = null,
    @SerializedName("latest_read_chapter_page")
    val latestReadChapterPage: Int? = null,
    @SerializedName("collection_time")
    val collectionTime: Long? = System.currentTimeMillis()
) : Parcelable {
    /**
     * Reads bookId, then one flag-and-value pair each for the chapter, the page and the time. A
     * null bookId string throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { readInt ->
            if (readInt == 0) null else {
                // Chapter's creator reads the nested chapter directly from this parcel, so its
                // layout must match Chapter.writeToParcel.
                Chapter.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readInt().let { readInt ->
            if (readInt == 0) null else {
                parcel.readInt()
            }
        },
        parcel.readInt().let { readInt ->
            if (readInt == 0) null else {
                parcel.readLong()
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookId)
        if (latestReadChapter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the chapter inline rather than as a separate parcelable, which is why the
            // constructor calls Chapter.CREATOR directly.
            latestReadChapter.writeToParcel(parcel, flags)
        }
        if (latestReadChapterPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, page 5 is written as 1 and then 5, while a null page is written as 0
            // alone.
            parcel.writeInt(latestReadChapterPage)
        }
        if (collectionTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(collectionTime)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TelraLioHistory> {
        override fun createFromParcel(parcel: Parcel): TelraLioHistory {
            return TelraLioHistory(parcel)
        }

        override fun newArray(size: Int): Array<TelraLioHistory?> {
            return arrayOfNulls(size)
        }
    }
}
