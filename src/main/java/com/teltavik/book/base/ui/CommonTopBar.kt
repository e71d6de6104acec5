/*
 * Builds a title bar from its own layout. A throttled click on the back area runs backCallback, or
 * finishes the hosting Activity when none is set. XML attributes set the title, back icon, right
 * icon, title color and background once at construction, through the same setters callers use
 * later. The right-side views are exposed for callers to fill in.
 */
package com.teltavik.book.base.ui

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.teltavik.book.base.R
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.setThrottleClickListener
import databinding.TopBarBinding

class CommonTopBar : ConstraintLayout {
    lateinit var binding: TopBarBinding
    var backCallback: (() -> Unit)? = null

    val rightDrawable: AppCompatImageView
        get() = binding.shareIcon

    val rightTextView: AppCompatTextView
        get() = binding.subtitleText

    val rightView: View
        get() = binding.bottomLayout

    /** The text at the right end of the bar: [rightTextView]. */
    @JvmName("rightTextViewOf")
    fun getRightTextView(): AppCompatTextView = rightTextView

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.layout_common_top_bar, this)
        binding = TopBarBinding.bind(this)
        // Keeps the bar at least 44dp tall, converted with the app context.
        minimumHeight = DisplayUtils.dpToPxWithContext(AppContext.getAppContext(), 44)
        binding.contentLayout.setThrottleClickListener {
            // invoke() returns Unit, which is never null, so finish() runs only when backCallback
            // is null and the context is an Activity. With any other context type the click does
            // nothing.
            backCallback?.invoke() ?: (context as? Activity)?.finish()
        }
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTopBar)
        typedArray.getString(R.styleable.CommonTopBar_top_bar_title)?.let {
            this.setTitle(it)
        }
        this.setBackDrawable(typedArray.getResourceId(R.styleable.CommonTopBar_back_drawable,
            R.drawable.baseline_arrow_back_ios_new_24))
        // A default of 0 makes setRightDrawable return early, so the right icon keeps its layout
        // visibility unless the attribute is set.
        this.setRightDrawable(typedArray.getResourceId(R.styleable.CommonTopBar_right_drawable, 0))
        this.setTitleTextColor(typedArray.getResourceId(R.styleable.CommonTopBar_title_color,
            R.color.black))
        binding.root.setBackgroundResource(typedArray.getResourceId(R.styleable.CommonTopBar_bar_background,
            R.color.transparent))
        typedArray.recycle()
    }

    fun setTitle(titleStr: String) {
        binding.titleText.text = titleStr
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space in the layout.
     */
    fun setBackDisable() {
        binding.backIcon.visibility = View.INVISIBLE
        binding.backIcon.isClickable = false
    }

    fun setBackDrawable(@DrawableRes id: Int) {
        binding.backIcon.setImageResource(id)
    }

    fun setBackWhite() {
        binding.backIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context,
            R.color.white))
    }

    fun setRightDisable() {
        binding.shareIcon.visibility = View.INVISIBLE
        binding.shareIcon.isClickable = false
    }

    /**
     * An id of 0 is ignored and does not hide the icon; setRightDisable does that.
     */
    fun setRightDrawable(@DrawableRes id: Int = R.mipmap.icon_more) {
        if (id == 0) return
        binding.shareIcon.visibility = View.VISIBLE
        binding.shareIcon.setImageResource(id)
    }

    fun setTitleAlpha(alpha: Float) {
        binding.titleText.alpha = alpha
    }

    fun setTitleTextBold() {
        binding.titleText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    /**
     * color is a color resource id, not a color value, because it is resolved with
     * ContextCompat.getColor.
     */
    fun setTitleTextColor(color: Int) {
        binding.titleText.setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * Only colors become transparent; the views stay laid out and the back area keeps its click
     * listener.
     */
    fun setToTransparentMode() {
        binding.backIcon.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparent))
        binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        binding.titleText.setTextColor(ContextCompat.getColor(context,
            R.color.transparent))
    }
}
