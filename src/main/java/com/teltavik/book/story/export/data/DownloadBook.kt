/*
 * Holds one book download record: its id, url, status code, total and offset counts, local uri and
 * time. Only bookId is required when built in code; the rest default to empty or zero. JSON keys
 * are fixed by the annotations, and a Parcel carries no field names, so writeToParcel and
 * createFromParcel must keep the same seven-field order.
 */
package com.teltavik.book.story.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class DownloadBook(
    @SerializedName("book_id")
    val bookId: String,
    @SerializedName("url")
    val url: String = "",
    @SerializedName("status")
    val status: Int = 0x00,
    @SerializedName("total")
    val total: Long = 0x00L,
    @SerializedName("offset")
    val offset: Long = 0x00L,
    @SerializedName("local_uri")
    val localUri: String = "",
    @SerializedName("time")
    val time: Long = 0x00L
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DownloadBook> {
        /**
         * Reads fields in exactly the write order. Each !! throws if a null string is read, which
         * the non-null fields never write.
         */
        override fun createFromParcel(parcel: Parcel): DownloadBook {
            return DownloadBook(
                bookId = parcel.readString()!!,
                url = parcel.readString()!!,
                status = parcel.readInt(),
                total = parcel.readLong(),
                offset = parcel.readLong(),
                localUri = parcel.readString()!!,
                time = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<DownloadBook?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookId)
        parcel.writeString(url)
        parcel.writeInt(status)
        parcel.writeLong(total)
        parcel.writeLong(offset)
        parcel.writeString(localUri)
        parcel.writeLong(time)
    }

    override fun describeContents(): Int {
        return 0
    }
}
