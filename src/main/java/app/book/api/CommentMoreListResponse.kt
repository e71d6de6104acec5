package app.book.api

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.teltavik.book.story.export.data.BookComment

/**
 * 更多评论响应
 */
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class CommentMoreListResponse(
    /**
     * 下一个游标
     */
    @SerializedName("next_id")
    val nextId: String,
    /**
     * 评论列表
     */
    @SerializedName("list")
    val comments: List<BookComment>,
    /**
     * 书籍评论总数
     */
    @SerializedName("book_comment_num")
    val bookCommentNum: Long
)
