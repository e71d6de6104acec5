/*
 * Paging request body that combines a page number, an item count and a next_id cursor.
 */
package app.book.api

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

/**
 * The Kotlin defaults are page 1 and a count of 20.
 */
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class CommonListRequest(
    @SerializedName("page")
    val page: Int = 1,
    @SerializedName("count")
    val count: Int = 20,
    @SerializedName("next_id")
    val nextId: String = "",
)
