/*
 * Gson body of four private string fields; any argument left out is sent as an empty string.
 */
package app.book.api

import com.google.gson.annotations.SerializedName

data class BookRequest(
    @SerializedName("from") private val from: String = "",
    @SerializedName("gender") private val gender: String = "",
    @SerializedName("rec_id") private val recId: String = "",
    @SerializedName("book_id") private val bookId: String = ""
)
