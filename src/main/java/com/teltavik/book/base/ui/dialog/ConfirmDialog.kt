/*
 * Shows a modal confirm dialog with an optional title, a message and up to two buttons, created
 * through Launcher.show. show puts the texts and a cancel flag into the fragment arguments, stores
 * the callbacks in fields and shows the dialog. onBindView later reads the arguments back, hides
 * empty parts and adjusts margins, and each button runs its callback before dismissing. onStart
 * sizes the window, onDismiss runs the dismiss callback, and onDestroyView clears every callback.
 */
package com.teltavik.book.base.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import com.teltavik.book.base.R
import com.teltavik.book.base.dialog.BaseDialog
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.ViewUtils
import databinding.DialogCommonBinding
import yh.ViewBindingUtils

class ConfirmDialog : BaseDialog(R.layout.dialog_common) {
    
    object Launcher {
        fun show(
            activity: FragmentActivity?,
            title: String,
            content: String = "",
            confirmText: String = AppContext.getString(com.teltavik.book.strings.R.string.common_yes),
            cancelText: String = AppContext.getString(com.teltavik.book.strings.R.string.common_no),
            onDismiss: (() -> Unit)? = null,
            onCancel: (() -> Unit)? = null,
            onConfirm: (() -> Unit)?
        ): ConfirmDialog {
            // Falls back to the current activity when none is given. The cast throws if that value
            // is null or not a FragmentActivity.
            val fragmentActivity = (activity ?: AppContext.getCurrentActivity()) as FragmentActivity
            val dialog = ConfirmDialog()
            dialog.arguments = Bundle().apply {
                this.putString("EXTRA_TITLE", title)
                this.putString("EXTRA_CONTENT", content)
                this.putString("EXTRA_CONFIRM_TEXT", confirmText)
                this.putString("EXTRA_CANCEL_TEXT", cancelText)
                // Launcher always allows cancelling by back press and by touching outside.
                this.putBoolean("EXTRA_CAN_CANCEL", true)
                
            }
            // Callbacks live in fields rather than in the arguments bundle, so unlike the texts
            // they are not restored if the fragment is recreated.
            dialog.onDismissCallback = onDismiss
            dialog.onShowCallback = null
            dialog.onCancelCallback = onCancel
            dialog.onConfirmCallback = onConfirm
            dialog.showIn(fragmentActivity.supportFragmentManager)
            return dialog
        }
    }
    
    /**
     * Stays true until onBindView reads EXTRA_CAN_CANCEL from the arguments.
     */
    private var canCancel = true
    
    var onCancelCallback: (() -> Unit)? = null
    
    var onConfirmCallback: (() -> Unit)? = null
    
    private var onShowCallback: (() -> Unit)? = null
    
    private var onDismissCallback: (() -> Unit)? = null
    
    /**
     * This is a getter, so each access goes through ViewBindingUtils.viewBinding again instead of
     * reading a stored field.
     */
    private val binding: DialogCommonBinding
        get() = ViewBindingUtils.viewBinding(DialogCommonBinding::bind, this)
    
    override fun onBindView(rootView: View) {
        val title = arguments?.getString("EXTRA_TITLE") ?: ""
        val content = arguments?.getString("EXTRA_CONTENT") ?: ""
        val confirmText = arguments?.getString("EXTRA_CONFIRM_TEXT") ?: ""
        val cancelText = arguments?.getString("EXTRA_CANCEL_TEXT") ?: ""
        canCancel = arguments?.getBoolean("EXTRA_CAN_CANCEL") ?: true
        binding.root.background = ContextCompat.getDrawable(AppContext.getContext(), R.drawable.common_dialog_bg)
        // With an empty title, text4 is gone and text3 gets a 28dp top margin in its place.
        binding.text4.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        binding.text4.text = title
        if (binding.text4.visibility != View.VISIBLE) {
            binding.text3.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = DisplayUtils.dp2px(AppContext.getContext(), 28f) }
        }
        binding.text3.text = content
        binding.text2.text = confirmText
        binding.text2.visibility = if (confirmText.isNotEmpty()) View.VISIBLE else View.GONE
        // The callback runs before dismiss, so on confirm onConfirm fires first and the dismiss
        // callback follows through onDismiss.
        ViewUtils.setOnClick(binding.text2) {
            onConfirmCallback?.invoke()
            dismiss()
        }
        // With no cancel text, text1 is hidden and text2 stands alone with 55dp start and end
        // margins.
        if (cancelText.isEmpty()) {
            binding.text2.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.marginStart = DisplayUtils.dp2px(AppContext.getContext(), 55f)
                this.marginEnd = DisplayUtils.dp2px(AppContext.getContext(), 55f)
            }
        }
        binding.text1.text = cancelText
        binding.text1.visibility = if (cancelText.isNotEmpty()) View.VISIBLE else View.GONE
        ViewUtils.setOnClick(binding.text1) {
            onCancelCallback?.invoke()
            dismiss()
        }
    }
    
    /**
     * Clearing the callbacks releases the caller's lambdas once the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onCancelCallback = null
        onConfirmCallback = null
        onShowCallback = null
        onDismissCallback = null
    }
    
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }
    
    override fun onStart() {
        super.onStart()
        // The transparent window background leaves the common_dialog_bg set on the root in
        // onBindView as the only visible background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The window width is 80% of the screen width, truncated to an int; for example, a 1080px
        // screen gives 864px.
        val dialogWidth = DisplayUtils.getScreenWidth() * 0.8
        dialog?.window?.let {
            val lp = it.attributes
            lp.width = dialogWidth.toInt()
            it.attributes = lp
            // Runs on every onStart that has a window, so it can fire again when the dialog
            // becomes visible again. Launcher sets it to null.
            onShowCallback?.invoke()
        }
    }
    
    /**
     * Both cancel hooks return the same flag, so back press and outside touch are allowed or
     * blocked together.
     */
    override fun shouldCancelOnBack(): Boolean {
        return canCancel
    }
    
    override fun shouldCancelOnTouchOutside(): Boolean {
        return canCancel
    }
    
}
