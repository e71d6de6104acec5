package app.book.remote

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.JsonAdapter

/**
 * limit (sent as count) defaults to 10 when a caller passes nothing; a null limit is left out of the request.
 */
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class SearchRequest(
    @SerializedName("count")
    val limit: Int? = 10,
)
