/*
 * A concrete book-share dialog. It fills its layout with the book's title, intro and rounded
 * cover, and attaches click listeners to the cancel view and five share-option views, each built
 * around this dialog.
 */
package com.teltavik.book.base.share.book

import android.view.View
import com.teltavik.book.base.GlideImageLoader
import com.teltavik.book.base.R
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.ViewUtils
import databinding.ShareDialogBottomShareBookBinding
import yh.ViewBindingUtils

class ShareNormalBookDialog : BaseShareBookDialog(R.layout.share_dialog_bottom_share_book) {

    /**
     * Tag the dialog is shown under.
     */
    override val dialogTag: String = "ShareBookDialog"

    // Binding is looked up again on every access
    val binding: ShareDialogBottomShareBookBinding
        get() = ViewBindingUtils.viewBinding(ShareDialogBottomShareBookBinding::bind, this)

    override fun onBindView(view: View) {
        super.onBindView(view)

        // Reads fields that ShareBookLauncher sets before showIn, so they must be assigned before
        // the view is bound.
        binding.bookTitleTv.text = bookTitle
        binding.bookDescTv.text = bookIntro
        // The corner radius is 6 dp converted to pixels for the current display.
        GlideImageLoader.loadAllRoundedImage(
            DisplayUtils.dpToPx(6f),
            binding.bookIv,
            coverUrl
        )
        // Every target gets its listener through the same throttled setter, and each handler is
        // constructed with this dialog.
        ViewUtils.setThrottleClickListener(binding.cancelTv, BookActionCallback(this, 0))
        ViewUtils.setThrottleClickListener(binding.fbLl, BookEventCallback(this, 0))
        ViewUtils.setThrottleClickListener(binding.waLl, FragmentCallback(this))
        ViewUtils.setThrottleClickListener(binding.messageLl, ClickActionHandler(this, 0))
        ViewUtils.setThrottleClickListener(binding.copyLl, BookEventHandler(this, 0))
        ViewUtils.setThrottleClickListener(binding.moreLl, BookEventHandlerAlt(this, 0))
    }


}
