package com.teltavik.book.base.share.manager

import androidx.fragment.app.FragmentActivity
import com.teltavik.book.base.share.data.ShareChannel
import app.share.ShareCallback

/**
 * Everything one share action needs: text, host activity, manager, result callback and target
 * channel.
 */
class ShareRequest(
    val text: String,
    val activity: FragmentActivity,
    val callback: ShareManagerImpl,
    val config: ShareCallback,
    val channel: ShareChannel
)
