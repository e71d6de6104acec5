/*
 * Records that a book was collected and when, as a Gson-mapped, Parcelable pair. The parcel holds
 * bookId followed by collectionTime, and the creator reads them back in that same order.
 */
package com.teltavik.book.story.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class TelraLioCollect(
    @SerializedName("book_id")
    val bookId: String,
    @SerializedName("collection_time")
    val collectionTime: Long = System.currentTimeMillis(),
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bookId)
        dest.writeLong(collectionTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TelraLioCollect> = TelraLioCollectCreator()
    }

    class TelraLioCollectCreator : Parcelable.Creator<TelraLioCollect> {
        /**
         * The parceled time is passed in explicitly, so an unparceled object keeps its original
         * collectionTime. Without it, the constructor default would stamp the current millisecond
         * time. The !! throws if bookId comes back null.
         */
        override fun createFromParcel(parcel: Parcel): TelraLioCollect {
            return TelraLioCollect(
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<TelraLioCollect?> {
            return arrayOfNulls(size)
        }
    }
}
