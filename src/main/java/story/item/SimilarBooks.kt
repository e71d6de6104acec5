package story.item

import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.ItemDiffCallback

data class SimilarBooks(
    val books: MutableList<TelraLio>
) : ItemDiffCallback {

    override fun areContentsTheSame(newItem: ItemDiffCallback): Boolean {
        val item = newItem as? SimilarBooks ?: return false
        if (item.books.size != books.size) {
            return false
        }
        // Order matters: the same bookIds in another order count as changed. Other TelraLio
        // fields are not compared.
        for (i in books.indices) {
            if (books[i].bookId != item.books[i].bookId) {
                return false
            }
        }
        return true
    }

    override fun areItemsTheSame(newItem: ItemDiffCallback): Boolean {
        // Any two instances are treated as one item.
        return newItem is SimilarBooks
    }

    override fun getChangePayload(newItem: ItemDiffCallback): Any? = null
}
