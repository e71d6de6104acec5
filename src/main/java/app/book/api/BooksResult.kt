/*
 * Wraps one page of filtered books with the next_id cursor and has_more flag used to request the
 * following page.
 */
package app.book.api

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.teltavik.book.story.export.data.TelraLio
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

//category-filter
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class BooksResult(
    @SerializedName("rec_id") val recId: String,
    @SerializedName("next_id") val nextId: String,
    @SerializedName("has_more") val hasMore: Boolean,
    @SerializedName("list") val books: List<TelraLio>,
    val cacheTime: Long
) {
    /**
     * Returns a copy with cacheTime replaced and every parsed field kept; unlike the others,
     * cacheTime carries no SerializedName key.
     */
    fun withCacheTime(cacheTime: Long): BooksResult =
        copy(cacheTime = cacheTime)
}
