/*
 * Observes a short-link fetch. On success it stores the link on the share dialog and shares it to
 * the channel and copy mode fixed at construction.
 */
package com.teltavik.book.base.share.book

import androidx.lifecycle.Observer
import com.teltavik.book.base.share.data.ShareChannel
import result.ApiResult

/**
 * Keeps a fetched short link on the dialog and shares it to the channel that asked for it. A
 * failed fetch leaves the dialog as it is.
 */
class ShareLinkResultHandler(
    private val dialog: BaseShareBookDialog,
    private val channel: ShareChannel?,
    private val onlyCopy: Boolean
) : Observer<ApiResult<String>> {
    override fun onChanged(result: ApiResult<String>) {
        val link = (result as? ApiResult.Success)?.value ?: return
        // The link is stored before shareToChannel runs, so the dialog already holds it when
        // sharing starts.
        dialog.shareLink = link
        dialog.shareToChannel(channel, onlyCopy)
    }
}
