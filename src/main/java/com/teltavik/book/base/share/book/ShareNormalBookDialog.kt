package com.teltavik.book.base.share.book

import android.view.View
import com.teltavik.book.base.GlideImageLoader
import com.teltavik.book.base.R
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.throttleClick
import databinding.ShareDialogBottomShareBookBinding
import yh.ViewBindingUtils

class ShareNormalBookDialog : BaseShareBookDialog(R.layout.share_dialog_bottom_share_book) {

    /**
     * Tag the dialog is shown under.
     */
    override val dialogTag: String = "ShareBookDialog"

    // Binding is looked up again on every access
    val binding: ShareDialogBottomShareBookBinding
        get() = ViewBindingUtils.viewBinding(ShareDialogBottomShareBookBinding::bind, this) as ShareDialogBottomShareBookBinding

    /**
     * Reads bookTitle, bookIntro and coverUrl, so they must be assigned before the dialog is
     * shown. Each button gets its own throttled click handler, which limits rapid repeated taps.
     */
    override fun onBindView(view: View) {
        super.onBindView(view)

        binding.bookTitleTv.text = bookTitle
        binding.bookDescTv.text = bookIntro
        GlideImageLoader.loadAllRoundedImage(
            DisplayUtils.dpToPx(6f),
            binding.bookIv,
            coverUrl
        )
        binding.cancelTv.throttleClick(BookActionCallback(this, 0))
        binding.fbLl.throttleClick(BookEventCallback(this, 0))
        binding.waLl.throttleClick(FragmentCallback(this))
        binding.messageLl.throttleClick(ClickActionHandler(this, 0))
        binding.copyLl.throttleClick(BookEventHandler(this, 0))
        binding.moreLl.throttleClick(BookEventHandlerAlt(this, 0))
    }


}
