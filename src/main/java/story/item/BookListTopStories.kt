/*
 * Wraps a category's book list as a diffable row that exposes the list under three names;
 * areItemsTheSame is always false, so no two rows match as one item.
 */
package story.item

import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.ItemDiffCallback

data class BookListTopStories(
    val category: String,
    val book: List<TelraLio>?
) : ItemDiffCallback {
    /** The stories of this row, under the names the top-stories delegate uses. */
    val stories: List<TelraLio>? get() = book
    val books: List<TelraLio>? get() = book

    override fun areContentsTheSame(newItem: ItemDiffCallback): Boolean {
        val item = newItem as? BookListTopStories
        // Only the category and the list size are compared: two rows of three different books in
        // one category count as unchanged.
        return book?.size == item?.book?.size && category == item?.category
    }

    override fun areItemsTheSame(newItem: ItemDiffCallback): Boolean = false

    override fun getChangePayload(newItem: ItemDiffCallback): Any? = null
}
