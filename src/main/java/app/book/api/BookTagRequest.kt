package app.book.api

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

//books-label
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class BookTagRequest(
    @SerializedName("rec_id") val recId: String = "",
    @SerializedName("page") val page: Int = 1,
    @SerializedName("count") val count: Int = 20,
    @SerializedName("next_id") val nextId: String = "",
    // 标签id
    @SerializedName("tag_id") val tagId: String = "",
)
