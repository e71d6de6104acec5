/*
 * Body for a keyword search; Gson writes sortType as search_sort and keyword as search_word, and
 * both are required strings.
 */
package app.book.remote

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class SearchKeywordRequest(
    @SerializedName("search_sort")
    val sortType: String,
    @SerializedName("search_word")
    val keyword: String
)
