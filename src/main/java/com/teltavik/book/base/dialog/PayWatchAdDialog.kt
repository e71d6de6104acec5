/*
 * A watch-ad dialog on the same layout as the pay dialog, bound through FooterBarBinding. A
 * non-empty title or subTitle set before showing replaces the layout text, the confirm button asks
 * the listener to play the video and then dismisses, and the cancel button only dismisses. onStart
 * widens the window to 95% of the screen width on a transparent background.
 */
package com.teltavik.book.base.dialog

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import com.teltavik.book.base.R
import com.teltavik.book.base.outlinedPillDrawable
import com.teltavik.book.base.solidPillDrawable
import com.teltavik.book.base.solidRoundedDrawable
import com.teltavik.book.reader.main.BookReaderFragment.ReaderPayListener
import com.evdetro.framework.core.utils.DisplayUtils
import databinding.FooterBarBinding
import yh.ViewBindingUtils

class PayWatchAdDialog : BaseDialog(R.layout.fragment_pay_chapter_dialog) {

    val binding: FooterBarBinding
        get() = ViewBindingUtils.viewBinding(FooterBarBinding::bind, this) as FooterBarBinding
    var listener: ReaderPayListener? = null
    var title: String = ""
    var subTitle: String = ""
    val confirmText: String = ""
    override val dialogTag: String = "BottomPayWatchAdDialog"
    /**
     * Returned by shouldCancelOnTouchOutside, so unlike PayChapterDialog a touch outside closes
     * this dialog.
     */
    private val cancelable2 = true

    /** Closes the dialog, as dismiss does. */
    fun close() = dismiss()

    override fun onBindView(view: View) {
        super.onBindView(view)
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
        // The listener is called before dismiss here, the reverse of PayChapterDialog's order.
        binding.leftText.setOnClickListener {
            listener?.doPayVideo()
            dismiss()
        }
        binding.titleText.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setLayout((DisplayUtils.getScreenWidth(requireContext()) * 0.95).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(0))
        }
    }

    override fun shouldCancelOnTouchOutside(): Boolean {
        return cancelable2
    }

}
