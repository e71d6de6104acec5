/*
 * Singleton placeholder row that diffs as the same item as any other row, but has equal contents
 * only with itself.
 */
package story.item

import com.teltavik.book.story.export.data.ItemDiffCallback

/**
 * 评论骨架
 */
data object EmptyItem : ItemDiffCallback {

    override fun areContentsTheSame(newItem: ItemDiffCallback): Boolean {
        return newItem is EmptyItem
    }

    override fun areItemsTheSame(newItem: ItemDiffCallback): Boolean = true

    override fun getChangePayload(newItem: ItemDiffCallback): Any? = null
}
