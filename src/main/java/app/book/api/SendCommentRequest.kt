package app.book.api

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * "content": "string",
 * "book_id": "string",
 * "rating_score": 1
 */
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class SendCommentRequest(
    @SerializedName("content") val content: String = "",
    @SerializedName("book_id") val bookId: String = "",
    @SerializedName("rating_score") val ratingScore: Int = 1,
    @SerializedName("rec_id") val recId: String? = ""
) {
    /** A comment without a rating: the score stays 1. */
    constructor(content: String, bookId: String, recId: String?) : this(content, bookId, 1, recId)
}
