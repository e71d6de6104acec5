/*
 * Bottom action bar of the detail page, which inflates its layout into itself and routes four
 * buttons to nullable callbacks. Comment and download taps go through BookEventCallback and
 * BookActionCallback, which are handed this view. Like and read taps call onLikeClick and
 * onReadClick directly. The setters only store callbacks, and the listeners read them at tap time,
 * so a callback set or replaced later is the one used.
 */
package com.teltavik.book.story.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdetro.framework.core.utils.ViewUtils
import com.teltavik.book.base.share.book.BookActionCallback
import com.teltavik.book.base.share.book.BookEventCallback
import com.teltavik.book.story.R

/**
 * The bottom bar of the book detail page (book_detail_bottom_func_layout): comment, like,
 * download and read. A tap runs the matching callback; with none set it is ignored.
 */
class BookDetailBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var onCommentClick: (() -> Unit)? = null
    var onLikeClick: (() -> Any?)? = null
    var onDownloadClick: (() -> Unit)? = null
    var onReadClick: (() -> Any?)? = null

    private val likeView: View

    init {
        LayoutInflater.from(context).inflate(R.layout.book_detail_bottom_func_layout, this)
        // likeView is kept as a field because setLike changes its selected state later. The other
        // buttons need no reference once their listeners are set.
        likeView = findViewById(R.id.book_detail_upvote)
        // Case 8 is past BookEventCallback's named cases, so it takes the comment-click branch;
        // case 10 of BookActionCallback is its download-click branch.
        ViewUtils.setClickListener(findViewById(R.id.book_detail_comment), BookEventCallback(this, 8))
        ViewUtils.setClickListener(findViewById(R.id.download_view), BookActionCallback(this, 10))
        ViewUtils.setClickListener(likeView) { onLikeClick?.invoke() }
        ViewUtils.setClickListener(findViewById(R.id.book_detail_read)) { onReadClick?.invoke() }
    }

    /** The like icon shows its selected drawable while the book is liked. */
    fun setLike(liked: Boolean) {
        likeView.isSelected = liked
    }

    fun setCommentClick(action: () -> Unit) {
        onCommentClick = action
    }

    fun setLikeClick(action: () -> Any?) {
        onLikeClick = action
    }

    fun setReadClick(action: () -> Any?) {
        onReadClick = action
    }
}
