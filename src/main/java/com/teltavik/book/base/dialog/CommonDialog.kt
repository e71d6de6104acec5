/*
 * Shows a reusable message dialog with confirm and cancel buttons. Texts and button options travel
 * in the arguments bundle, while listeners and the two cancel flags are plain fields. Builder
 * fills both the bundle and the fields. onBindView reads the bundle to lay out the title, message
 * and buttons, onViewCreated wires the clicks, and onStart sizes the window. The bundle survives
 * fragment re-creation and the fields do not, so only the texts and the dismiss and disable-cancel
 * options come back after re-creation.
 */
package com.teltavik.book.base.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.teltavik.book.base.R
import com.teltavik.book.base.outlinedPillDrawable
import com.teltavik.book.base.solidPillDrawable
import com.teltavik.book.base.solidRoundedDrawable
import com.evdetro.framework.core.utils.DisplayUtils
import databinding.DialogCommonBinding2
import yh.ViewBindingUtils

/**
 * 简单通用的弹窗
 */
open class CommonDialog : BaseDialog(R.layout.layout_common_dialog) {

    // 主题
    private val themeColor = CommonThemeColor.WHITE.value

    // 顶部显示的头像图片uri
    var headerIconUri: Uri? = null

    // 取消按钮事件监听器
    var negativeListener: (() -> Unit)? = null

    // 确认按钮事件监听器
    var positiveListener: (() -> Unit)? = null

    // 弹窗按钮在点击之后是否直接关闭弹窗，默认true
    var dismissAfterClick: Boolean = true

    /**
     * Filled from the arguments in onBindView; when true, the cancel button is hidden last,
     * overriding any negative text or default-visibility setting.
     */
    var disableCancel: Boolean = false

    // 是否允许点击外部取消对话框
    var outsideCancelable = false

    // 是否应该全屏展示弹窗
    var fullScreen = false

    /**
     * These keys are shared by Builder.build and onBindView, so a value renamed or dropped on one
     * side silently falls back to its default on the other.
     */
    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"
        private const val KEY_MESSAGE_GRAVITY = "message_gravity"
        private const val KEY_POSITIVE = "positive_text"
        private const val KEY_NEGATIVE = "negative_text"
        private const val KEY_SHOW_DEFAULT_POSITIVE = "show_default_confirm"
        private const val KEY_SHOW_DEFAULT_NEGATIVE = "show_default_cancel"
        private const val KEY_DISMISS_AFTER_CLICK = "is_dismiss_after_click"
        private const val KEY_THEME_COLOR = "theme_color"
        private const val KEY_HEADER_ICON_URI = "header_icon_uri"
        private const val KEY_TITLE_COLOR = "title_color"
        private const val KEY_DISABLE_CANCEL = "disable_cancel"

        /**
         * Makes the view visible and applies gravity only when align is non-null. It also makes
         * links in spanned text tappable through LinkMovementMethod, and the transparent highlight
         * stops a tap from leaving a coloured box.
         */
        fun setupTextView(textView: AppCompatTextView, text: CharSequence?, align: Int?) {
            textView.text = text
            textView.isVisible = true
            align?.let(textView::setGravity)
            textView.typeface = Typeface.DEFAULT
            textView.setLinksClickable(true)
            textView.highlightColor = Color.TRANSPARENT
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private val binding: DialogCommonBinding2
        get() = ViewBindingUtils.viewBinding(::CommonDialogBinding, this)

    override fun onBindView(view: View) {
        super.onBindView(view)

        val context = requireContext()
        binding.contentLayout.background = solidRoundedDrawable(context, 16f)
        binding.confirmText.background = solidPillDrawable(context)
        binding.cancelText.background = outlinedPillDrawable(context)

        val args = arguments

        // 获取 headerIconUri
        headerIconUri = args?.getParcelable(KEY_HEADER_ICON_URI)

        val title = args?.getCharSequence(KEY_TITLE)
        val message = args?.getCharSequence(KEY_MESSAGE)
        // Bundle.getInt returns 0 for a missing key, so messageGravity is null only when there are
        // no arguments; Builder always stores Gravity.CENTER.
        val messageGravity = args?.getInt(KEY_MESSAGE_GRAVITY)

        // 是否禁用取消操作，如果为true，则不显示取消按钮
        this.disableCancel = args?.getBoolean(KEY_DISABLE_CANCEL, false) ?: false

        // 文字颜色
        args?.getInt(KEY_TITLE_COLOR)

        // 是否在点击按钮后关闭弹窗
        this.dismissAfterClick = args?.getBoolean(KEY_DISMISS_AFTER_CLICK, true) ?: true

        if (title.isNullOrEmpty()) {
            // 标题为空，正文显示在标题位置
            binding.messageText.isVisible = false
            setupTextView(binding.titleText, message, messageGravity)
        } else {
            // 标题不为空，分别显示标题和正文
            binding.titleText.text = title
            setupTextView(binding.messageText, message, messageGravity)
        }

        val positive = args?.getCharSequence(KEY_POSITIVE)
        val showDefaultPositive = args?.getBoolean(KEY_SHOW_DEFAULT_POSITIVE)
        // Example: positiveText "OK" sets the label. If it is null, Builder's stored true leaves
        // the button with its layout text and visibility, and only an explicit false hides it.
        if (positive.isNullOrEmpty().not()) {
            binding.confirmText.text = positive
        } else if (showDefaultPositive == false) {
            binding.confirmText.isVisible = false
        }

        val negative = args?.getCharSequence(KEY_NEGATIVE)
        val showDefaultNegative = args?.getBoolean(KEY_SHOW_DEFAULT_NEGATIVE)
        // Builder always stores false here, so through Builder the cancel button is made visible
        // only when negativeText is non-empty and otherwise keeps its layout visibility.
        if (negative.isNullOrEmpty().not()) {
            binding.cancelText.text = negative
            binding.cancelText.isVisible = true
        } else if (showDefaultNegative == true) {
            binding.cancelText.isVisible = true
        }

        // 显示顶部icon
        if (headerIconUri != null) {
            binding.headerImage.isVisible = true
        }

        // This runs after the negative-button branch, so disableCancel hides the button even when
        // negative text was supplied.
        if (disableCancel) binding.cancelText.isVisible = false
    }

    override fun showIn(manager: FragmentManager) {
        show(manager, "CommonDialog")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // The window is 80% of the screen width, for example 1080 px gives 864 px, and its height
        // wraps the content. The transparent window background lets the rounded contentLayout
        // drawable show its corners.
        dialog?.window?.setLayout((DisplayUtils.getScreenWidth(requireContext()) * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Removes any cancel listener set on the underlying Dialog.
        dialog?.setOnCancelListener(null)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each button runs its listener first, then dismisses when dismissAfterClick is true.
        // dismissAllowingStateLoss lets this happen even after state is saved.
        binding.confirmText.setOnClickListener {
            positiveListener?.invoke()
            if (dismissAfterClick) dismissAllowingStateLoss()
        }
        binding.cancelText.setOnClickListener {
            negativeListener?.invoke()
            if (dismissAfterClick) dismissAllowingStateLoss()
        }
    }

    /**
     * Collects the settings for a new dialog. build puts the texts and the dismiss and
     * disable-cancel options into the bundle, and copies listeners and the two cancel flags onto
     * the instance.
     */
    class Builder {
        private val themeColor: Int = CommonThemeColor.WHITE.value
        var title: String? = null
        var message: String? = null
        var positiveText: String? = null
        var positiveListener: (() -> Unit)? = null
        var negativeText: String? = null
        var negativeListener: (() -> Unit)? = null
        var outsideCancelable = false
        var fullScreen = false
        var dismissAfterClick: Boolean = true
        var disableCancel: Boolean = false

        fun build(): CommonDialog {
            val args = Bundle()
            args.putCharSequence(KEY_TITLE, title)
            args.putCharSequence(KEY_MESSAGE, message)
            // The message is always centred when built this way, because Builder has no field to
            // change the gravity.
            args.putInt(KEY_MESSAGE_GRAVITY, Gravity.CENTER)
            args.putCharSequence(KEY_POSITIVE, positiveText)
            args.putCharSequence(KEY_NEGATIVE, negativeText)
            args.putBoolean(KEY_SHOW_DEFAULT_POSITIVE, true)
            args.putBoolean(KEY_SHOW_DEFAULT_NEGATIVE, false)
            args.putBoolean(KEY_DISMISS_AFTER_CLICK, dismissAfterClick)
            args.putInt(KEY_THEME_COLOR, themeColor)
            args.putParcelable(KEY_HEADER_ICON_URI, null)
            args.putInt(KEY_TITLE_COLOR, 0)
            args.putBoolean(KEY_DISABLE_CANCEL, disableCancel)

            // Listeners, outsideCancelable and fullScreen are assigned on the instance rather than
            // stored in arguments, so a re-created dialog starts with them at their defaults.
            return CommonDialog().apply {
                positiveListener = this@Builder.positiveListener
                negativeListener = this@Builder.negativeListener
                this.outsideCancelable = this@Builder.outsideCancelable
                this.fullScreen = this@Builder.fullScreen
                arguments = args
            }
        }
    }

    /**
     * The base dialog's touch-outside cancelling follows the fullScreen field.
     */
    override fun shouldCancelOnTouchOutside(): Boolean = this.fullScreen

    /**
     * Back-press cancelling follows the outsideCancelable field.
     */
    override fun shouldCancelOnBack(): Boolean = this.outsideCancelable
}
