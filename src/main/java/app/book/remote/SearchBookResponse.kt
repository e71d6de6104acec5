/*
 * Gson maps the search result JSON onto these fields by their SerializedName keys through
 * ExtReflectiveTypeAdapterFactory; is_next arrives as an Int, not a Boolean, and search_book holds
 * the books.
 */
package app.book.remote

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.teltavik.book.story.export.data.TelraLio
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class SearchBookResponse(
    @SerializedName("next_id")
    var nextId: String,
    @SerializedName("rec_id")
    var recId: String,
    @SerializedName("is_next")
    var isNext: Int,
    @SerializedName("search_book")
    var searchBook : List<TelraLio>
)
