package app.book.api

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

//相关书籍
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class BookRelatedRequest(
    // 书籍id
    @SerializedName("book_id") val bookId: String = "",
    // 频道id
    @SerializedName("rec_gender") val channelId: Int? = -1,
    // 筛选个数
    @SerializedName("count") val count: Int = 4,
    // 分类
    @SerializedName("rec_categories") val categoriesId: List<String>? = emptyList(),
)
