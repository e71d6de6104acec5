package story.item

import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.ItemDiffCallback

data class BookListTopStories(
    val category: String,
    val book: List<TelraLio>?
) : ItemDiffCallback {

    override fun areContentsTheSame(newItem: ItemDiffCallback): Boolean {
        val item = newItem as? BookListTopStories
        // Only the list size and category are compared. A different type gives false because
        // category is non-null.
        return book?.size == item?.book?.size && category == item?.category
    }

    override fun areItemsTheSame(newItem: ItemDiffCallback): Boolean = false

    override fun getChangePayload(newItem: ItemDiffCallback): Any? = null
}
