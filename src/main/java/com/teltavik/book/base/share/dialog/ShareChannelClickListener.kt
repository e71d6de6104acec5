/*
 * Forwards a tap on a share item to the adapter's shareItemClick, passing the item's channel and
 * copy-link flag.
 */
package com.teltavik.book.base.share.dialog

import android.view.View

/**
 * A tap on a share item shares to its channel, or copies the link for the copy-link item.
 */
class ShareChannelClickListener(
    private val adapter: ShareItemAdapter,
    private val item: ShareItemData
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.shareItemClick.shareOrFetchLink(item.shareChannel, item.isCopyLink)
    }
}
