/*
 * A bottom-sheet dialog base that shares a book through a chosen channel or copies its link.
 * shareBook first makes sure a share link exists, asking ShareViewModel for one built from bookId
 * and recId when none is cached. shareToChannel then picks a ShareManagerHolder call for each
 * channel. Results come back through callbackAdapter, which forwards them to shareCallback and
 * closes the dialog.
 */
package com.teltavik.book.base.share.book

import android.net.Uri
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.share.ShareCallback
import androidx.lifecycle.ViewModelProvider
import com.teltavik.book.base.dialog.BaseBottomDialog
import com.teltavik.book.base.share.data.ShareChannel
import com.teltavik.book.base.share.data.ShareLinkSource
import com.teltavik.book.base.share.dialog.ShareViewModel
import com.teltavik.book.base.share.manager.ShareManagerHolder
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.strings.R
import com.evdetro.framework.core.utils.InputUtil
import com.evdetro.framework.core.utils.ToastUtils.showToastText

abstract class BaseShareBookDialog(
    id: Int
) : BaseBottomDialog(id) {
    /**
     * Outside listener for results; when it is null, results only dismiss the dialog.
     */
    var shareCallback: ShareCallback? = null
    var bookTitle = ""
    var bookIntro = ""
    var coverUrl: String? = ""
    var bookId = ""
    var recId = ""
    /**
     * Compared with ShareLinkSource.BookShare.source to decide whether Facebook gets an image with
     * text or only the link.
     */
    var sourceName = ""

    /**
     * Empty means no link yet: shareBook requests one, and shareToChannel does nothing while it
     * stays empty.
     */
    var shareLink = ""
    val shareViewModel: ShareViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }

    fun shareBook(channel: ShareChannel?, onlyCopy: Boolean) {
        if (shareLink.isNotEmpty()) {
            shareToChannel(channel, onlyCopy)
            return
        }
        showLoading()
        val baseLink =
            Uri.parse("ns://teltavik.com/book/detail").buildUpon().toString()
        val url = "$baseLink?extra_book_id=$bookId" +
            "&extra_rec_id=$recId" +
            "&extra_from=share"
        shareViewModel.getShareLink(url, ShareLinkSource.BookShare.source)
            .observe(viewLifecycleOwner, ShareLinkResultHandler(this, channel, onlyCopy))
    }

    /**
     * Cancelling only hides loading and leaves the dialog open, while start, success and failure
     * all dismiss it; a start is reported to shareCallback as a success.
     */
    val callbackAdapter = object : ShareCallback {

        override fun onShareCancel() {
            hideLoading()
        }

        override fun onShareStart(channel: ShareChannel?) {
            shareCallback?.onShareSuccess(channel)
            dismissDialog()
        }

        override fun onShareSuccess(channel: ShareChannel?) {
            shareCallback?.onShareSuccess(channel)
            dismissDialog()
        }

        override fun onShareFailed(channel: ShareChannel, code: Int) {
            shareCallback?.onShareFailed(channel, code)
            dismissDialog()
        }
    }

    /**
     * Returns quietly when the fragment is detached or no link exists. With onlyCopy set, the link
     * is copied instead of shared and channel is ignored.
     */
    fun shareToChannel(channel: ShareChannel?, onlyCopy: Boolean) {
        val activity = activity ?: return
        if (shareLink.isEmpty()) {
            return
        }
        val callback = callbackAdapter
        if (!onlyCopy || shareLink.isEmpty()) {
            if (channel == null) {
                return
            }
            val coverUrl = coverUrl
            val shareLink = shareLink
            when (channel) {
                // Book shares send the cover with a recommendation text, and coverUrl is
                // force-unwrapped here. Other sources send only the link, passed as both text and
                // URL.
                ShareChannel.FB -> if (sourceName == ShareLinkSource.BookShare.source) {
                    showLoading()
                    val text = "Recommend a good book \"$bookTitle\":\n\n${bookIntro}\n\n" +
                            "Click for Read: $shareLink"
                    ShareManagerHolder.getInstance()
                        .shareImageAndLink(activity, channel, coverUrl!!, text, shareLink, callback)
                } else {
                    ShareManagerHolder.getInstance().shareLink(activity, channel, shareLink, shareLink, callback)
                }

                ShareChannel.MESSENGER -> {
                    showLoading()
                    val text = "Recommend a good book \"$bookTitle\":\n\n${bookIntro}\n\n" +
                            "Click for Read: $shareLink"
                    ShareManagerHolder.getInstance().shareLink(activity, channel, text, shareLink, callback)
                }

                ShareChannel.WHATSAPP -> {
                    showLoading()
                    val text = "Recommend a good book \"$bookTitle\":\n\n${bookIntro}\n\n" +
                            "Click for Read: $shareLink"
                    // Returns without sharing when the cover URL is null or empty.
                    if (text.isEmpty() || coverUrl.isNullOrEmpty()) {
                        return
                    }
                    ShareManagerHolder.getInstance()
                        .shareImageAndLink(activity, channel, coverUrl, text, shareLink, callback)
                }

                else -> {
                    // Any other channel goes through shareImage with only the text, which already
                    // contains the link.
                    val text = "Recommend a good book \"$bookTitle\":\n\n${bookIntro}\n\n" +
                            "Click for Read: $shareLink"
                    ShareManagerHolder.getInstance().shareImage(activity, channel, text, callback)
                }
            }
        } else {
            // The link serves as both the clipboard label and the content; on failure nothing is
            // shown or reported.
            val isSuccess = InputUtil.copyToClipboard(shareLink, shareLink)
            if (isSuccess) {
                val copySuccess = getString(R.string.share_copy_success)
                showToastText(copySuccess)
                callback.onShareSuccess(ShareChannel.COPY_LINK)
            }
        }
    }

    /**
     * Builds a ShareNormalBookDialog, copies the TelraLio fields onto it and shows it; shareBook
     * fetches the link later.
     */
    object ShareBookLauncher {

        fun show(
            telraLio: TelraLio,
            fragmentManager: FragmentManager,
            callback: ShareCallback
        ) {
            val dialog = ShareNormalBookDialog()
            dialog.apply {
                this.shareCallback = callback
                bookTitle = telraLio.name
                bookIntro = telraLio.intro
                // A fixed default logo URL replaces a missing cover, so the Facebook branch's
                // force-unwrap has a value.
                coverUrl =
                    if (telraLio.bookCover.isNullOrEmpty()) "https://cdn.reader.example/logo.png" else telraLio.bookCover
                bookId = telraLio.bookId
                recId = telraLio.recId ?: ""
                sourceName = ShareLinkSource.BookShare.source
                showIn(fragmentManager)
            }
        }
    }

}
