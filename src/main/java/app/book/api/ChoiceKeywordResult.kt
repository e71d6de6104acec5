package app.book.api

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.teltavik.book.story.export.data.BookTag
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

// 获取书籍标签
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class ChoiceKeywordResult(
    @SerializedName("next_id") val nextId: String = "",
    @SerializedName("has_more") val hasMore: Boolean = false,
    @SerializedName("list") val list: List<BookTag> = emptyList(),
)
