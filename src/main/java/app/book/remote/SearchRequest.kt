package app.book.remote

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.JsonAdapter

/**
 * count defaults to 10 when a caller passes nothing, so SearchRequest() asks for ten entries.
 */
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class SearchRequest(
    @SerializedName("count")
    val count: Int = 10,
)
