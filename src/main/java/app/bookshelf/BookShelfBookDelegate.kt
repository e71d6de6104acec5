/*
 * Renders one book row of the bookshelf list from a BookShelfItem and routes row taps to the
 * caller. A full bind sets the edit-mode checkbox, cover, name, reading progress and update label.
 * The payload path patches only the fields named by Bundle keys. The edit-mode margin and progress
 * clamping are computed the same way on both paths, so a change to one path should be mirrored in
 * the other.
 */
package app.bookshelf

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.databinding.ItemBookShelfBookBinding
import app.home.list.BindingViewHolder
import views.hide
import views.show
import com.teltavik.book.base.R
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.main.bookshelf.BookShelfItem
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.setThrottleClickListener
import multitype.AdapterDelegate

/**
 * The click lambda gets the adapter position and the book. If rightText is empty, the bottom-right
 * text is never written by this delegate.
 */
class BookShelfBookDelegate(
    private val click: (position: Int, book: TelraLio) -> Unit,
    private val rightText: String
) : AdapterDelegate<BookShelfItem, BindingViewHolder<ItemBookShelfBookBinding>>() {

    /**
     * Writes every bound field on each call, except the update label text and the bottom-right
     * text, which are written only when their conditions hold.
     */
    override fun bind(holder: BindingViewHolder<ItemBookShelfBookBinding>, item: BookShelfItem) {
        val binding = holder.binding
        // In edit mode the checkbox is shown and the book view starts flush at 0; otherwise the
        // checkbox is hidden and a 15 dp start margin, converted to pixels, takes its place.
        binding.selectIv.isVisible = item.isEditMode
        binding.bookShelfView.bookViewMarginStart =
            if (item.isEditMode) 0 else DisplayUtils.dpToPxWithContext(AppContext.getAppContext(), 15)
        binding.selectIv.setImageResource(
            if (item.isSelect) R.drawable.ic_select else R.drawable.ic_unselect
        )
        binding.bookShelfView.apply {
            val book = item.telraLio
            bookName = book.name
            cover = book.imageUrl.orEmpty()
            // The progress numerator is the zero-based chapter index plus one, clamped to the
            // total. For example, index 4 with 10 chapters shows "5/10", index 12 with 10 chapters
            // shows "10/10", and a missing latest-read chapter shows "1/total".
            val readChapterCount = (book.latestReadChapter?.chapterIndex ?: 0) + 1
            val totalChapterCount = book.totalChapterCount
            readRecord = AppContext.getFormattedString(
                com.teltavik.book.strings.R.string.home_read_record,
                "${if (readChapterCount > totalChapterCount) totalChapterCount else readChapterCount}/${book.totalChapterCount}"
            )

            // A missing chapter or time counts as 0, so a book with an update time but no read
            // record shows the update label.
            if ((book.latestUpdateChapter?.createdTime ?: 0L) > (book.latestReadChapter?.createdTime ?: 0L)) {
                latestUpdate = AppContext.getFormattedString(
                    com.teltavik.book.strings.R.string.home_latest_update,
                    book.latestUpdateChapter?.chapterTitle.orEmpty()
                )
                this.binding.updateText.show()
            } else {
                this.binding.updateText.hide()
            }
            // An empty rightText leaves whatever text the view already holds.
            if (rightText.isNotEmpty()) {
                rightBottomText = rightText
            }
        }
        // The listener reads the holder's current position at tap time, not at bind time. A
        // negative position means the holder is no longer attached to an adapter item, so the tap
        // is dropped.
        binding.root.setThrottleClickListener {
            if (holder.bindingAdapterPosition < 0) return@setThrottleClickListener
            click.invoke(holder.bindingAdapterPosition, item.telraLio)
        }
    }

    /**
     * Partial update path: with no payloads it falls back to a full bind.
     */
    override fun bindWithPayloads(
        holder: BindingViewHolder<ItemBookShelfBookBinding>,
        item: BookShelfItem,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            bind(holder, item)
        } else {
            // Only the first payload is inspected. A non-Bundle first payload changes nothing.
            if (payloads[0] is Bundle) {
                val bundle = payloads[0] as Bundle
                holder.binding.apply {
                    if (bundle.containsKey("isEditMode")) {
                        val isEditMode = bundle.getBoolean("isEditMode")
                        selectIv.isVisible = isEditMode
                        bookShelfView.bookViewMarginStart =
                            if (isEditMode) 0 else DisplayUtils.dpToPxWithContext(AppContext.getAppContext(), 15)
                    }
                    if (bundle.containsKey("isSelect")) {
                        val isSelect = bundle.getBoolean("isSelect")
                        selectIv.setImageResource(
                            if (isSelect) R.drawable.ic_select else R.drawable.ic_unselect
                        )
                    }
                    // Despite its name, latestReadChapterIndex ends up holding the total. A bundle
                    // read index is clamped against the book's total, not the bundle's. Example:
                    // the book has index 2 of 10, and the bundle carries latestReadChapter 9 and
                    // totalChapterCount 12. The numerator becomes 10, clamped to 10, and the view
                    // shows "10/12".
                    if (bundle.containsKey("latestReadChapter") || bundle.containsKey(
                            "totalChapterCount"
                        )
                    ) {
                        val book = item.telraLio
                        var latestReadChapterIndex =
                            (book.latestReadChapter?.chapterIndex ?: 0) + 1
                        val din = book.totalChapterCount
                        if (latestReadChapterIndex > din) latestReadChapterIndex = din
                        var latestReadChapter = latestReadChapterIndex
                        latestReadChapterIndex = book.totalChapterCount
                        if (bundle.containsKey("latestReadChapter")) {
                            latestReadChapter = bundle.getInt("latestReadChapter") + 1
                            if (latestReadChapter > latestReadChapterIndex) {
                                latestReadChapter = latestReadChapterIndex
                            }
                        }
                        if (bundle.containsKey("totalChapterCount")) {
                            latestReadChapterIndex = bundle.getInt("totalChapterCount")
                        }
                        bookShelfView.readRecord =
                            AppContext.getFormattedString(
                                com.teltavik.book.strings.R.string.home_read_record,
                                "$latestReadChapter/$latestReadChapterIndex"
                            )
                    }
                }
            }
        }
    }

    /**
     * Inflates without attaching to the parent; the RecyclerView attaches the view itself.
     */
    override fun createViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<ItemBookShelfBookBinding> {
        return BindingViewHolder(
            ItemBookShelfBookBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
