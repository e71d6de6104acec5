/*
 * Wraps one page of books read from the list key, with the rec_id and has_more values sent
 * alongside it.
 */
package app.book.api

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.teltavik.book.story.export.data.TelraLio
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class BookResult(
    @SerializedName("rec_id") val recId: String,
    @SerializedName("has_more") val hasMore: Boolean,
    @SerializedName("list") val books: List<TelraLio>,
    val cacheTime: Long
) {
    /**
     * Returns a copy stamped with cacheTime and leaves the receiver unchanged; unlike the other
     * fields, cacheTime has no SerializedName key.
     */
    fun withCacheTime(cacheTime: Long): BookResult =
        copy(cacheTime = cacheTime)
}
