package app.book.api

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import json.JsonAdapter
import json.SerializedName

/**
 * version is a Long, so it serializes as a JSON number.
 */
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class ChapterListRequest(
    @SerializedName("book_id") val bookId: String,
    @SerializedName("version") val version: Long
)
