/*
 * Records reading time for a book under an order: the seconds read and a timestamp. These are
 * named time and timestamp here but read_sec and ts in JSON. The record round-trips through a
 * Parcel as two strings and then two longs.
 */
package com.teltavik.book.story.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class ReadInfo(
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("book_id")
    val bookId: String,
    @SerializedName("read_sec")
    val time: Long,
    @SerializedName("ts")
    val timestamp: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(bookId)
        parcel.writeLong(time)
        parcel.writeLong(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReadInfo> {
        override fun createFromParcel(parcel: Parcel): ReadInfo {
            // Reads in the order writeToParcel wrote them: orderId, bookId, time, timestamp.
            // Swapping either pair would quietly mix values of the same type.
            return ReadInfo(
                orderId = parcel.readString()!!,
                bookId = parcel.readString()!!,
                time = parcel.readLong(),
                timestamp = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ReadInfo?> {
            return arrayOfNulls(size)
        }
    }
}
