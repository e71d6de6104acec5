/*
 * Builds a new overlay on each call for the page loader's current special page. The trailer page
 * gets the end text, the finish status, the word and view counts and the keyword tags; any other
 * page gets the cover layout. Both layouts then get the book's title, author and rounded cover,
 * and every text view takes the page's text colour.
 */
package com.teltavik.book.reader.main

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.mvrx.withState
import com.teltavik.book.base.GlideImageLoader
import com.teltavik.book.reader.R
import com.teltavik.book.reader.core.PageType
import com.teltavik.book.reader.main.view.cover.BookCoverPageView
import com.teltavik.book.reader.main.view.trailer.BookTrailerPageView
import com.teltavik.book.story.export.data.BookStatus
import com.teltavik.book.strings.R as StringsR
import detailbinding.TrailerBinding
import ui.holder.RootLayoutProvider

/**
 * The views the page loader lays over the cover page (before the first chapter: the book's cover,
 * title and author) and the trailer page (after the last chapter: the end, the book's info and tags).
 */
class ReaderPageViews(private val fragment: BookReaderFragment) : RootLayoutProvider {

    override fun getRoot2(): ConstraintLayout {
        val page = fragment.binding.pageView
        // bookInfo may be null; the counts then fall back to 0, title and author get null text and
        // no cover is loaded.
        val book = withState(fragment.viewModel) { it.bookInfo }
        val inflater = LayoutInflater.from(page.context)
        val root: ConstraintLayout
        // Only TRAILER picks the trailer layout; any other type, or no current page, gets the
        // cover.
        if (page.pageLoader.currentPage?.type == PageType.TRAILER) {
            // Inflated with attachToRoot false, so page supplies the layout params but the view is
            // not added to it here.
            val trailer = trailerBinding(inflater.inflate(R.layout.view_book_trailer_page, page, false) as BookTrailerPageView)
            trailer.textOne.setText(StringsR.string.book_end)
            // Only a status equal to BookStatus.END.status reads as finished; any other value, or
            // no book, reads as unfinished.
            trailer.textFour.setText(if (book?.bookStatus == BookStatus.END.status) StringsR.string.book_finished else StringsR.string.book_unfinished)
            // For example, totalWordCount 12000 gives "12000 " followed by the unit_word string.
            trailer.textFive.text = "${book?.totalWordCount ?: 0} ${page.context.getString(StringsR.string.unit_word)}"
            trailer.textSix.text = "${book?.viewCount ?: 0} ${page.context.getString(StringsR.string.views)}"
            // Adds one text view per keyword with 12 px of side padding; with no keywords nothing
            // is added.
            book?.keywords.orEmpty().forEach { tag ->
                trailer.tagLayout.addView(AppCompatTextView(page.context).apply { text = tag.categoryName; setPadding(12, 0, 12, 0) })
            }
            root = trailer.root as ConstraintLayout
        } else {
            root = inflater.inflate(R.layout.view_book_cover_page, page, false) as BookCoverPageView
        }
        root.findViewById<AppCompatTextView>(R.id.book_title).text = book?.name
        root.findViewById<AppCompatTextView>(R.id.book_author).text = book?.author
        book?.imageUrl?.let { GlideImageLoader.loadAllRoundedImage(8, root.findViewById(R.id.book_cover), it) }
        // Runs after the tags are added, so they take the page's text colour too.
        textViews(root).forEach { it.setTextColor(page.textColor) }
        return root
    }

    private fun trailerBinding(view: BookTrailerPageView) = TrailerBinding(
        view, view.findViewById(R.id.info_line), view.findViewById(R.id.info_bottom_line),
        view.findViewById(R.id.end_view), view.findViewById<AppCompatImageView>(R.id.book_cover),
        view.findViewById(R.id.book_title), view.findViewById(R.id.book_author), view.findViewById(R.id.book_state),
        view.findViewById(R.id.book_words), view.findViewById(R.id.tag_list), view.findViewById(R.id.views_tv)
    )

    /**
     * A depth-first walk; a view is checked as an AppCompatTextView before the ViewGroup check,
     * and other view types add nothing.
     */
    private fun textViews(view: View): List<AppCompatTextView> = when (view) {
        is AppCompatTextView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
