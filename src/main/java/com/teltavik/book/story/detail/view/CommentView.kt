/*
 * Renders one comment by inflating view_comment into itself and keeping references to its five
 * child views, which the setters fill one at a time. Each setter changes a single view. A reused
 * row therefore keeps showing a previous comment's value for anything the caller does not set
 * again.
 */
package com.teltavik.book.story.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdetro.framework.core.utils.CountFormatter
import com.teltavik.book.base.GlideImageLoader
import com.teltavik.book.story.R

/**
 * One comment row of view_comment: avatar, user name, time, rating and text.
 */
class CommentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val contentTv: AppCompatTextView
    private val timeTv: AppCompatTextView
    private val avatarIv: AppCompatImageView
    private val userNameTv: AppCompatTextView
    private val ratingView: RatingView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_comment, this)
        // The layout is expected to contain all five ids, since these lookups are stored without a
        // null check.
        contentTv = findViewById(R.id.comment_content_tv)
        timeTv = findViewById(R.id.comment_time_tv)
        avatarIv = findViewById(R.id.comment_user_avatar)
        userNameTv = findViewById(R.id.comment_user_name)
        ratingView = findViewById(R.id.rating_view)
    }

    fun setComment(content: String) {
        contentTv.text = content
    }

    /**
     * Shows the creation time the way the reader's comment view does, as time ago.
     */
    fun setTime(createTs: Long) {
        timeTv.text = CountFormatter.formatTimeAgo(createTs)
    }

    fun setAvatar(url: String) {
        GlideImageLoader.loadAvatar(url, avatarIv)
    }

    fun setUserName(name: String) {
        userNameTv.text = name
    }

    fun setRating(rating: Float) {
        // rating is on RatingView's 0-100 scale, so 80 fills four stars and shows 8.0.
        ratingView.setRating(rating)
    }
}
