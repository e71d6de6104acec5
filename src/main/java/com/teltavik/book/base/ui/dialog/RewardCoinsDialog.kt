/*
 * Shows a reward dialog whose title, content template, confirm text, coin count and cancel flag
 * all come from its arguments. onBindView formats the coin count into the content, colours that
 * part, hides empty pieces and wires the confirm and close buttons to their callbacks followed by
 * a dismiss. The caller sets the four callbacks, which are cleared when the view is destroyed.
 * onStart sizes the window and reports the show, while canCancel controls both back and
 * outside-touch cancelling.
 */
package com.teltavik.book.base.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.teltavik.book.base.R
import databinding.DialogRewardCoinsBinding
import com.teltavik.book.base.dialog.BaseDialog
import com.teltavik.book.strings.R.string as Strings
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.setThrottleClickListener

import yh.ViewBindingUtils

class RewardCoinsDialog : BaseDialog(R.layout.dialog_reward_coins) {
    var confirmCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null
    var showCallback: (() -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null
    /**
     * Overwritten in onBindView, so a value set before the dialog shows does not survive if
     * arguments exist.
     */
    var canCancel = true

    /**
     * A getter, so every use calls ViewBindingUtils.viewBinding again rather than reading a stored
     * field.
     */
    private val binding: DialogRewardCoinsBinding
        get() = ViewBindingUtils.viewBinding(DialogRewardCoinsBinding::bind, this)

    override fun onBindView(view: View) {
        val title = arguments?.getString("EXTRA_TITLE") ?: ""
        val content = arguments?.getString("EXTRA_CONTENT") ?: ""
        val confirmText = arguments?.getString("EXTRA_CONFIRM_TEXT") ?: ""
        val coins = arguments?.getInt("EXTRA_COINS") ?: 0
        // Bundle.getBoolean returns false for a missing key, so the dialog becomes non-cancellable
        // unless the flag is passed; true is kept only when there are no arguments at all.
        canCancel = arguments?.getBoolean("EXTRA_CAN_CANCEL") ?: true

        with(binding) {
            this.title.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
            this.title.text = title

            // When the title is hidden, the content gets a 28 dp top margin in its place.
            if (this.title.isVisible.not()) {
                val layoutParams = this.content.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = DisplayUtils.dp2px(AppContext.getContext(), 28)
                this.content.layoutParams = layoutParams
            }

            // 设置content文本的颜色
            val contentColorSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_F6795D
                )
            )
            val coinStr = "$coins ${getString(Strings.common_coins)}"
            // The content argument is a format template, so "Earn %s now" with 50 coins becomes
            // "Earn 50 " plus the coins label plus " now".
            val formattedContent = content.format(coinStr)
            val fullContent = SpannableStringBuilder(formattedContent)

            // The span starts at the first place the coin digits occur; in the example above it
            // starts at 5 and ends at 5 plus the length of coinStr.
            val contentColorSpanStart = formattedContent.indexOf(coins.toString(), 0, false)
            val contentColorSpanEnd = contentColorSpanStart + coinStr.length
            // If the digits are not found, indexOf gives -1 and no span is set, since setSpan
            // rejects ranges outside the text.
            if (contentColorSpanEnd >= contentColorSpanStart &&
                contentColorSpanStart <= fullContent.length &&
                contentColorSpanEnd <= fullContent.length &&
                contentColorSpanStart >= 0 && contentColorSpanEnd >= 0
            ) {
                fullContent.setSpan(
                    contentColorSpan,
                    contentColorSpanStart,
                    contentColorSpanEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            this.content.text = fullContent

            confirmTv.text = confirmText
            confirmTv.visibility = if (confirmText.isNotEmpty()) View.VISIBLE else View.GONE
            // The confirm callback runs before the dismiss, and the throttled listener limits
            // repeated taps.
            confirmTv.setThrottleClickListener {
                confirmCallback?.invoke()
                dismissDialog()
            }

            closeIv.setThrottleClickListener {
                cancelCallback?.invoke()
                dismissDialog()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the callbacks here stops the dialog keeping references to the caller's lambdas
        // after its view is gone.
        confirmCallback = null
        cancelCallback = null
        showCallback = null
        dismissCallback = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // This fires on every dismissal, including after the confirm or close button and after a
        // back or outside cancel.
        dismissCallback?.invoke()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val param = attributes
            // For a 1080-pixel-wide screen this gives a width of 864.
            param.width = (DisplayUtils.getScreenWidth() * 0.8).toInt()// 设置弹窗的宽度为屏幕宽度的80%
            attributes = param
            // This runs only when the window exists, and again on each start, such as returning
            // from the background.
            showCallback?.invoke()
        }
    }

    override fun shouldCancelOnBack(): Boolean {
        // Back and outside touches follow the same canCancel flag.
        return canCancel
    }

    override fun shouldCancelOnTouchOutside(): Boolean {
        return canCancel
    }
}
