/*
 * Shows an empty or error state as an icon, a message and an optional clickable button. The
 * constructor inflates the layout and gathers the children into a binding, failing at once if any
 * is missing. The styling methods adjust the message text and the icon size. The static showState
 * hides every child before revealing the icon, the message and, when button text is given, the
 * button.
 */
package com.teltavik.book.base.ui

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.teltavik.book.base.R
import com.evdetro.framework.core.utils.DisplayUtils
import databinding.EmptyViewBinding
import com.evdetro.framework.core.utils.ResUtils

class CommonEmptyView : ConstraintLayout {

    val binding: EmptyViewBinding

    /**
     * Used when inflated from XML; DEFAULT_FLAGS is 0, so no default style attribute applies.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_FLAGS)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating with this as root attaches the layout's children directly to this view, so the
        // lookups below search its own children.
        LayoutInflater.from(context).inflate(R.layout.layout_common_empty_error, this)
        val btnEmptyError: AppCompatTextView = findRequiredView(R.id.btn_empty_error)
        val ivErrorEmpty: ImageView = findRequiredView(R.id.iv_error_empty)
        val tvEmptyErrorSubTitle: AppCompatTextView =
            findRequiredView(R.id.tv_empty_error_sub_title)
        val tvEmptyErrorTitle: AppCompatTextView = findRequiredView(R.id.tv_empty_error_title)

        binding =
            EmptyViewBinding(
                this,
                btnEmptyError,
                ivErrorEmpty,
                tvEmptyErrorSubTitle,
                tvEmptyErrorTitle,
            )
    }

    // 查找布局中必需的子视图，缺失时抛出异常
    private fun <T : View> findRequiredView(id: Int): T {
        // A layout lacking one of these IDs fails at construction, naming the missing resource,
        // instead of failing later at first use.
        @Suppress("UNCHECKED_CAST")
        return ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + getResources().getResourceName(id))
    }

    /**
     * actionBtnTextColor is a color resource ID resolved through the view's context, not a color
     * value; a null margin keeps the current margins.
     */
    fun setErrorTextStyle(
        actionBtnAboveMargin: Float?,
        actionBtnTextSize: Float,
        actionBtnTextColor: Int
    ) {
        actionBtnAboveMargin?.let {
            val layoutParams = binding.actionText.layoutParams as ConstraintLayout.LayoutParams
            // Only the top margin is set, from dp; the other sides are zeroed. CommonRecyclerView
            // passes 30 dp, text size 20 and a black color resource.
            layoutParams.setMargins(0, DisplayUtils.dpToPx(it), 0, 0)
        }
        binding.actionText.textSize = actionBtnTextSize
        binding.actionText.setTextColor(ContextCompat.getColor(context, actionBtnTextColor))
    }

    /**
     * Both sizes are in dp and replace the icon's layout size; CommonRecyclerView sets 120 by 103
     * dp.
     */
    fun setImageSize(dpWidth: Float, dpHeight: Float) {
        binding.icon.layoutParams.width = DisplayUtils.dpToPx(dpWidth)
        binding.icon.layoutParams.height = DisplayUtils.dpToPx(dpHeight)
    }

    companion object {

        const val DEFAULT_FLAGS = 0

        /**
         * 显示一个状态的通用逻辑
         */
        fun showState(
            view: CommonEmptyView,
            iconResId: Int,
            textResId: Int,
            buttonTextResId: Int? = null,
            buttonBackground: Drawable? = null,
            buttonTextColorResId: Int? = null,
            onButtonClick: (() -> Unit)? = null
        ) {
            // 1. 隐藏所有控件并设置状态
            view.visibility = View.VISIBLE
            // Every child is hidden first so nothing from a previous state stays; the container
            // itself was made visible just above.
            view.binding.icon.visibility = View.GONE
            view.binding.actionText.visibility = View.GONE
            // subtitleText is never shown again below, so showState always leaves it hidden.
            view.binding.subtitleText.visibility = View.GONE
            view.binding.titleText.visibility = View.GONE

            // 2. 显示图标和主要文本
            view.binding.icon.visibility = View.VISIBLE
            view.binding.icon.setImageResource(iconResId)

            // The main message goes into actionText, which is always shown.
            view.binding.actionText.visibility = View.VISIBLE
            view.binding.actionText.text = view.context.getString(textResId)

            // 3. 如果有按钮文本资源，则显示按钮
            buttonTextResId?.let { textResId ->
                view.binding.titleText.visibility = View.VISIBLE
                // Button text goes into titleText, which then acts as the button; without button
                // text it stays hidden from step 1.
                view.binding.titleText.text = view.context.getString(textResId)

                // 设置样式
                buttonTextColorResId?.let { colorResId ->
                    view.binding.titleText.setTextColor(ResUtils.getColor(colorResId))
                }
                // A null color or background keeps whatever an earlier call set. The click
                // listener is replaced on each call that has button text, and a null onButtonClick
                // makes the click do nothing.
                buttonBackground?.let { background ->
                    view.binding.titleText.background = background
                }

                // 设置点击事件
                view.binding.titleText.setOnClickListener { onButtonClick?.invoke() }
            }
        }
    }
}
