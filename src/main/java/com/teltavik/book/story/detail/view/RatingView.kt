package com.teltavik.book.story.detail.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.book.api.StoryHelper
import com.teltavik.book.story.R

/**
 * 五星评分控件：五颗星加评分文字
 *
 * 评分与接口一致，按 0~50 计，每 10 分一颗星；文字按 StoryHelper.formatScore 显示。
 * enableRating 为 true 时点星即打分，否则点击交给 setUnRateClick 的监听。
 */
class RatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** 是否允许点星打分 */
    var enableRating: Boolean = false

    private var rating: Float = 0f

    private var unRateClick: (() -> Unit)? = null

    private val stars: List<AppCompatImageView> = listOf(
        R.id.rating_one_iv, R.id.rating_two_iv, R.id.rating_three_iv, R.id.rating_four_iv, R.id.rating_five_iv
    ).mapIndexed { index, viewId ->
        AppCompatImageView(context).apply {
            id = viewId
            setOnClickListener {
                if (enableRating) {
                    setRating((index + 1) * 10f)
                } else {
                    unRateClick?.invoke()
                }
            }
        }
    }

    private val ratingTv = AppCompatTextView(context).apply { id = R.id.rating_tv }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        stars.forEach { addView(it) }
        addView(ratingTv)
        setRating(0f)
    }

    fun getRating(): Float = rating

    fun setRating(rating: Float) {
        this.rating = rating
        // 满 10 分点亮一颗星
        stars.forEachIndexed { index, star ->
            star.setImageResource(if (rating >= (index + 1) * 10f) R.drawable.ns_book_star else R.drawable.ns_book_unstar)
        }
        ratingTv.text = StoryHelper.formatScore(rating)
    }

    /** 星星的边长，单位 px */
    fun setSize(size: Int) {
        stars.forEach { star ->
            star.layoutParams = LayoutParams(size, size)
        }
    }

    /** 评分文字的字号（sp）和它与星星的间距（px） */
    fun setTextSize(textSize: Float, marginStart: Int) {
        ratingTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        ratingTv.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            this.marginStart = marginStart
        }
    }

    fun setHideRatingTv(hide: Boolean) {
        ratingTv.visibility = if (hide) GONE else VISIBLE
    }

    fun setUnRateClick(listener: () -> Unit) {
        unRateClick = listener
    }
}
