/*
 * A payment confirmation dialog on fragment_pay_chapter_dialog, bound through HeaderBarBinding.
 * Callers set title, subTitle, confirmText and listener before it is shown, and onBindView copies
 * each non-empty string into its view, applies the shape backgrounds and wires the two buttons.
 * The listener hears onConfirm from the confirm button and onDismiss from both cancel and
 * dismissal. onStart sizes the window to 95% of the screen width.
 */
package com.teltavik.book.base.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import com.teltavik.book.base.R
import com.teltavik.book.base.outlinedPillDrawable
import com.teltavik.book.base.solidPillDrawable
import com.teltavik.book.base.solidRoundedDrawable
import com.teltavik.book.reader.main.PayDialogListener
import com.evdetro.framework.core.utils.DisplayUtils
import databinding.HeaderBarBinding
import yh.ViewBindingUtils

class PayChapterDialog : BaseDialog(R.layout.fragment_pay_chapter_dialog) {

    val binding: HeaderBarBinding
        get() = ViewBindingUtils.viewBinding(HeaderBarBinding::bind, this) as HeaderBarBinding
    var listener: PayDialogListener? = null
    var title: String = ""
    var subTitle: String = ""
    var confirmText: String = ""
    override val dialogTag: String = "BottomPayChapterDialog"

    override fun onBindView(view: View) {
        super.onBindView(view)
        // An empty string keeps whatever text the layout already has.
        if (title.isNotEmpty()) {
            binding.subtitleText.text = title
        }
        if (subTitle.isNotEmpty()) {
            binding.rightText.text = subTitle
        }
        // Apply shape backgrounds
        binding.contentLayout.background = solidRoundedDrawable(requireContext(), 16f)
        binding.leftText.background = solidPillDrawable(requireContext())
        binding.titleText.background = outlinedPillDrawable(requireContext())
        if (confirmText.isNotEmpty()) {
            binding.leftText.text = confirmText
        }
        // Confirm (leftText, tvConfirm) closes the dialog and then notifies the listener; titleText (tvCancel) only closes it.
        binding.leftText.setOnClickListener {
            // dismiss runs the onDismiss override, so the listener can get onDismiss as well as
            // onConfirm from one tap.
            dismiss()
            listener?.onConfirm()
        }
        binding.titleText.setOnClickListener { dismiss() }
    }

    override fun onCancel(dialog: DialogInterface) {
        this.listener?.onDismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        this.listener?.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setLayout((DisplayUtils.getScreenWidth(requireContext()) * 0.95).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            // A transparent window background lets only the rounded contentLayout shape show.
            window.setBackgroundDrawable(ColorDrawable(0))
        }
    }

    /**
     * Returning false means a touch outside the dialog leaves it open.
     */
    override fun shouldCancelOnTouchOutside(): Boolean {
        return false
    }
}
