/*
 * Gson body carrying a required book_id and a rec_id that may be null, converted through the
 * declared JsonAdapter factory.
 */
package app.book.api

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class AddShelfRequest(
    @SerializedName("book_id") val bookId: String,
    @SerializedName("rec_id") val recId: String?
)
