/*
 * Requests a page of comments on one book; bookId must be given, while nextId defaults to an empty
 * string and count to 10.
 */
package app.book.api

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class CommentListRequest(
    @SerializedName("next_id") val nextId: String = "",
    @SerializedName("book_id") val bookId: String,
    @SerializedName("count") val count: Int = 10,
)
