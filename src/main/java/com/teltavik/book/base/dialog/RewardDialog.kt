/*
 * Shows a transparent loading dialog, one at a time. show adds it through its own transaction,
 * guarded by showing, and onDismiss and onDestroyView clear that flag. onStart makes the window
 * transparent and applies the cancel rules. Dismissal and setup errors are printed or logged
 * instead of thrown.
 */
package com.teltavik.book.base.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Window
import androidx.fragment.app.FragmentManager
import com.teltavik.book.base.R
import databinding.LottieBinding
import yh.ViewBindingUtils

/**
 * Loading spinner dialog whose animation follows the fragment's pause and resume.
 */
class RewardDialog : BaseDialog(R.layout.layout_loading_dialog) {
    /**
     * A separate flag from BaseDialog's private one; this class's show, onDismiss and
     * onDestroyView use this one.
     */
    @Volatile
    private var showing = false // 标记是否正在显示，防止连续调用导致的竞争条件

    /**
     * A getter, so the binding is looked up again on every access.
     */
    private val binding: LottieBinding
        get() = ViewBindingUtils.viewBinding(LoadingDialogBinding, this)

    override fun dismiss() {
        // Skipped when the fragment is detached or hidden; anything super.dismiss throws is
        // printed, not passed on.
        if (!isDetached && !isHidden) {
            try {
                super.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val dialog: Dialog? = dialog
        if (dialog == null) {
            // With no dialog the fragment stops acting as one, and the window steps below are
            // skipped.
            showsDialog = false
        }
        val mDialogWindow = dialog?.window
        if (mDialogWindow != null) {
            // Must come before super.onActivityCreated, which puts the content view into the
            // dialog; requestFeature fails once content is set, and the catch logs that.
            try {
                mDialogWindow.requestFeature(Window.FEATURE_NO_TITLE)
            } catch (e: Exception) {
                Log.e("LoadingDialog", "requestFeature exception : $e")
            }
        }
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the flag in both onDestroyView and onDismiss lets show run again whichever way
        // the dialog ended.
        showing = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showing = false
    }

    override fun onPause() {
        super.onPause()
        // Stops the animation while the fragment is paused; onResume restarts it.
        binding.animationView.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        binding.animationView.resumeAnimation()
    }

    override fun onStart() {
        try {
            super.onStart()
            isCancelable = shouldCancelOnBack()
            dialog?.setCanceledOnTouchOutside(shouldCancelOnTouchOutside())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val mDialogWindow = dialog?.window
        try {
            // A transparent window background leaves only the layout's loading view visible.
            mDialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // setStyle affects only dialogs created after this call. The current window's look
            // comes from the background set above.
            setStyle(STYLE_NO_FRAME, android.R.style.Theme)
        } catch (e: Exception) {
            Log.e("LoadingDialog", "requestFeature exception : $e")
        }
    }

    /**
     * 显示dialog
     */
    override fun show(fragmentManager: FragmentManager, tag: String?) {
        // Same guard as BaseDialog.show, using this class's flag.
        if (showing || isAdded || isVisible) return
        showing = true // 设置显示标志为true，防止连续调用
        val transaction = fragmentManager.beginTransaction()
        val prev = fragmentManager.findFragmentByTag(tag)
        // An old fragment under the same tag is removed in this same transaction, so the two never
        // both stay added.
        if (prev != null) {
            transaction.remove(prev)
        }
        try {
            // Container id 0 adds no view to the activity; the dialog's own window shows the
            // content. A failed commit dismisses at once.
            transaction.add(0, this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
            dismiss()
        }
    }

}
