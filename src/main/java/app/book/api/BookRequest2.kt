/*
 * Holds paged book-list query parameters that Gson writes under the snake_case keys in each
 * SerializedName, such as rec_gender for channelId.
 */
package app.book.api

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class BookRequest2(
    @SerializedName("rec_id") val recId: String = "",
    @SerializedName("page") val page: Int = 1,
    @SerializedName("count") val count: Int = 20,
    @SerializedName("next_id") val nextId: String = "",
    @SerializedName("cate_id") val cateId: String = "",
    @SerializedName("rec_gender") val channelId: Int? = -1,
    @SerializedName("rec_categories") val categoriesId: List<String>? = emptyList(),
) {
    /**
     * Returns a copy with only channel and categories replaced, so page, count and nextId carry
     * over; a null argument stays null rather than reverting to -1 or an empty list.
     */
    fun withChannelAndCategories(channelId: Int?, categoriesId: List<String>?): BookRequest2 =
        copy(
            channelId = channelId,
            categoriesId = categoriesId
        )
}
