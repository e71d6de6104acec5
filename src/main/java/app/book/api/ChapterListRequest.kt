/*
 * Gson body pairing a required book_id with a required Long version, converted through the
 * declared JsonAdapter factory.
 */
package app.book.api

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class ChapterListRequest(
    @SerializedName("book_id") val bookId: String,
    @SerializedName("version") val version: Long
)
