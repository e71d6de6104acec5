/*
 * Watches the top-stories horizontal list. A rightward scroll dismisses the left-arrow hint, and
 * each batch of visible positions reported by VisibleItemScrollListener starts a chapter preload
 * for the section's books.
 */
package com.teltavik.book.story.delegate

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.book.story.preload.BookChapterPreloadWorker
import com.evdetro.framework.core.utils.LogUtils
import story.item.BookListTopStories as BookTopStories
import databinding.ItemBookTopStoriesBinding
import app.home.list.BindingViewHolder
import storage.ActionSettings
import app.ui.VisibleItemScrollListener
import views.ViewVisibilityUtils

class BookTopStoriesScrollListener(
    val data: BookTopStories,
    val holder: BindingViewHolder<ItemBookTopStoriesBinding>,
    val key: String,
) : VisibleItemScrollListener() {
    override fun onListScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        super.onListScrolled(recyclerView, dx, dy)
        val threshold = 5
        // Only scrolls of more than 5 pixels count, so dx 6 hides the arrow while dx 5 does not.
        // The visibility check limits the settings write to the first qualifying scroll while the
        // arrow is shown.
        if (dx > threshold) {
            if (holder.binding.leftArrow.isVisible) {
                ActionSettings(key).knownTopBookLeftScroll = true
                holder.binding.leftArrow.cancelAnimation()
                ViewVisibilityUtils.hideView(holder.binding.leftArrow)
            }
        }
    }

    override fun onItemsVisible(items: ArrayList<Int>) {
        super.onItemsVisible(items)
        LogUtils.d("book_top_story", items.toString())
        // Every bookId in data.books is enqueued, whatever positions items holds; a null list
        // enqueues nothing.
        data.books?.let { books ->
            BookChapterPreloadWorker.enqueue(
                "book_top_story",
                books.map { it.bookId },
            )
        }
    }
}
