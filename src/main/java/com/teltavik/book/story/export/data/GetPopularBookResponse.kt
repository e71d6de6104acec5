/*
 * Wraps the popular-search list of TelraLio items read from JSON. It flattens that list into a
 * Parcel as a count followed by each item's own fields, and rebuilds it from the same layout.
 */
package com.teltavik.book.story.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class GetPopularBookResponse(
    @SerializedName("search_popular")
    val trendingBook: List<TelraLio>
) : Parcelable {

    /**
     * Writes the count first, then each item inline without a type header, so the reader must know
     * every element is a TelraLio.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = trendingBook
        parcel.writeInt(list.size)
        list.forEach { telraLio -> telraLio.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetPopularBookResponse> {
        override fun createFromParcel(parcel: Parcel): GetPopularBookResponse {
            return GetPopularBookResponse(
                mutableListOf<TelraLio>().apply {
                    // The count is read once, when the range is built. Each TelraLio then reads
                    // its own fields in turn: a count of 3 makes three createFromParcel calls, and
                    // a count of 0 gives an empty list.
                    for (i in 0 until parcel.readInt()) {
                        add(TelraLio.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<GetPopularBookResponse?> {
            return arrayOfNulls(size)
        }
    }
}
