package app.book.api

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

/**
 * 获取更多评论信息请求
 */
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class CommentMoreListRequest(
    /**
     * 下一个游标
     */
    @SerializedName("next_id")
    val nextId: String,
    /**
     * 书籍ID
     */
    @SerializedName("book_id")
    val bookId: String,
    /**
     * 获取评论个数
     */
    @SerializedName("count")
    val count: Int = 10
)
