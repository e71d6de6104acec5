/*
 * Uses the same search_sort and search_word keys as SearchKeywordRequest plus a next_id string,
 * and Gson serializes all three through ExtReflectiveTypeAdapterFactory.
 */
package app.book.remote

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class SearchMoreRequest(
    @SerializedName("search_sort")
    val sortType: String,
    @SerializedName("search_word")
    val keyword: String,
    @SerializedName("next_id")
    val nextId: String
)
