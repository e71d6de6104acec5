/*
 * Diff rules for the comment-count row: any two such rows count as equal contents, and they are
 * the same item only when their counts match.
 */
package story.item

import com.teltavik.book.story.export.data.ItemDiffCallback

/**
 * 评论数量
 */
data class BookInfoCommentTitle(
    val bookCommentNum: Long
) : ItemDiffCallback {

    override fun areContentsTheSame(newItem: ItemDiffCallback): Boolean {
        return newItem is BookInfoCommentTitle
    }

    override fun areItemsTheSame(newItem: ItemDiffCallback): Boolean {
        val item = newItem as? BookInfoCommentTitle ?: return false
        return bookCommentNum == item.bookCommentNum
    }

    override fun getChangePayload(newItem: ItemDiffCallback): Any? = null
}
