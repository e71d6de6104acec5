/*
 * Bottom comment bar that shows the like state and like count and forwards taps. A tap anywhere on
 * the bar goes through BookEventHandlerAlt with this view. A tap on the like icon runs
 * onLikeClick.
 */
package com.teltavik.book.story.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdetro.framework.core.utils.ViewUtils
import com.teltavik.book.base.share.book.BookEventHandlerAlt
import com.teltavik.book.story.R

/**
 * The comment entry at the bottom of a page (view_bottom_comment). A click on it runs
 * onCommentClick, a click on its like icon onLikeClick; with none set the click is ignored. Views
 * the layout lacks are skipped.
 */
class BottomCommentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var onCommentClick: (() -> Unit)? = null

    var onLikeClick: (() -> Unit)? = null

    /** The like icon shows its selected drawable while the book is liked. */
    var like: Boolean = false
        set(value) {
            field = value
            // The setters push each value to its view only when it is assigned. Until the first
            // assignment, the views keep their layout defaults rather than showing false and 0.
            findViewById<View>(R.id.comment_like_iv)?.isSelected = value
        }

    var likeCount: Int = 0
        set(value) {
            field = value
            findViewById<TextView>(R.id.comment_like_tv)?.text = value.toString()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_bottom_comment, this)
        // Case 8 is past the handler's named cases, so it takes the comment-click branch.
        ViewUtils.setClickListener(this, BookEventHandlerAlt(this, 8))
        // The like icon has its own listener, which takes its taps, so they run onLikeClick
        // instead of the bar's comment handling.
        findViewById<View>(R.id.comment_like_iv)?.let { ViewUtils.setClickListener(it) { onLikeClick?.invoke() } }
    }
}
