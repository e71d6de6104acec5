/*
 * Header of the detail page, which inflates view_book_info into itself and both fills and wires
 * it. setTelraLio copies one book's cover, text fields, formatted score and library state into the
 * views; setCollect can later change the library state alone. Cover and retry taps go through
 * ActionClickListener and ClickActionHandler, which receive this view. The add-to-library,
 * directory and synopsis taps run whatever lambda was last given to their setters.
 */
package com.teltavik.book.story.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.book.api.StoryHelper
import com.teltavik.book.base.GlideImageLoader
import com.teltavik.book.base.dialog.ActionClickListener
import com.teltavik.book.base.share.book.ClickActionHandler
import com.teltavik.book.story.R
import com.teltavik.book.story.export.data.TelraLio
import com.evdetro.framework.core.utils.ViewUtils
import com.evdetro.framework.core.utils.dpToPx

/**
 * Header of the book detail page (view_book_info): cover, title, author, category, score and
 * synopsis, with the add-to-library, directory and synopsis entries. Views the layout lacks are
 * skipped.
 */
class BookInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** Run by a tap on the cover (ActionClickListener). */
    @JvmField
    var onCoverClick: (() -> Unit)? = null

    /** Run by a tap on the retry view (ClickActionHandler). */
    var retryAction: (() -> Unit)? = null

    /**
     * These three are set only through setJoinClick, setDirectoryClick and setSynopsisClick. Each
     * listener reads its field at tap time, so a tap before the setter has run does nothing.
     */
    private var joinClick: (() -> Unit)? = null
    private var directoryClick: (() -> Any?)? = null
    private var synopsisClick: (() -> Any?)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_book_info, this)
        findViewById<View>(R.id.book_cover)?.setOnClickListener(ActionClickListener(this, 3))
        findViewById<View>(R.id.retry)?.let { ViewUtils.setOnClick(it, ClickActionHandler(this, 14)) }
        findViewById<View>(R.id.add_lib_cl)?.setOnClickListener { joinClick?.invoke() }
        findViewById<View>(R.id.view_directory)?.setOnClickListener { directoryClick?.invoke() }
        findViewById<View>(R.id.synopsis)?.setOnClickListener { synopsisClick?.invoke() }
    }

    fun setTelraLio(book: TelraLio) {
        findViewById<AppCompatImageView>(R.id.book_cover)?.let {
            // The cover is loaded with its corners rounded by 4 dp, converted to pixels for this
            // device.
            GlideImageLoader.loadAllRoundedImage(4f.dpToPx(), it, book.imageUrl)
        }
        findViewById<TextView>(R.id.book_title)?.text = book.name
        findViewById<TextView>(R.id.book_author)?.text = book.author
        // A book without a category gets an empty category text, so the previous book's category
        // is not left showing.
        findViewById<TextView>(R.id.book_category_tv)?.text = book.category?.categoryName.orEmpty()
        findViewById<TextView>(R.id.score_tv)?.text = StoryHelper.formatScore(book.ratingCount)
        findViewById<TextView>(R.id.synopsis_content)?.text = book.intro
        // The add-to-library state follows the book through the same setter that later updates
        // use.
        setCollect(book.isCollect)
    }

    fun setJoinClick(click: () -> Unit) {
        joinClick = click
    }

    fun setDirectoryClick(click: () -> Any?) {
        directoryClick = click
    }

    fun setSynopsisClick(click: () -> Any?) {
        synopsisClick = click
    }

    /** Selected state of the add-to-library entry: selected once the book is in the library. */
    fun setCollect(collect: Boolean) {
        findViewById<View>(R.id.add_lib_cl)?.isSelected = collect
    }
}
