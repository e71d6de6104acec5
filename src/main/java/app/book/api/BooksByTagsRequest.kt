package app.book.api

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

// category-filter
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class BooksByTagsRequest(
    @SerializedName("rec_id") val recId: String = "",
    @SerializedName("page") val page: Int = 1,
    @SerializedName("count") val count: Int = 20,
    @SerializedName("next_id") val nextId: String = "",
    @SerializedName("rec_gender") val channelId: Int? = -1,
    @SerializedName("rec_categories") val categoriesId: List<String>? = emptyList(),
    @SerializedName("rec_tags") val tagsId: List<String>? = emptyList(),
)
