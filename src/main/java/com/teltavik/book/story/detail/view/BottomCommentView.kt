package com.teltavik.book.story.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdetro.framework.core.utils.ViewUtils
import com.teltavik.book.base.share.book.BookEventHandlerAlt
import com.teltavik.book.story.R

/**
 * The comment entry at the bottom of a page (view_bottom_comment). A click on it runs
 * onCommentClick; with none set the click is ignored.
 */
class BottomCommentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var onCommentClick: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_bottom_comment, this)
        // Case 8 is past the handler's named cases, so it takes the comment-click branch.
        ViewUtils.setClickListener(this, BookEventHandlerAlt(this, 8))
    }
}
