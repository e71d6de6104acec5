package app.book.api

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.teltavik.book.story.export.data.BookComment

/**
 * 评论列表响应
 */
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class CommentListResponse(
    /**
     * 下一个游标
     */
    @SerializedName("next_id")
    val nextId: String,
    /**
     * 总评论数
     */
    @SerializedName("book_comment_num")
    val bookCommentNum: Long,
    /**
     * 评论列表
     */
    @SerializedName("list")
    val list: List<BookComment>
) {
    /** The comments of this page, under the name the page reducers use. */
    val comments: List<BookComment> get() = list
}
