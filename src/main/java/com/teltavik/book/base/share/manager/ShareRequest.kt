/*
 * Bundles one share's hashtag, host activity, share manager, result callback and target channel
 * into a single value with read-only fields.
 */
package com.teltavik.book.base.share.manager

import androidx.fragment.app.FragmentActivity
import com.teltavik.book.base.share.data.ShareChannel
import app.share.ShareCallback

class ShareRequest(
    val hashtag: String,
    val activity: FragmentActivity,
    val shareManager: ShareManagerImpl,
    val listener: ShareCallback,
    val platform: ShareChannel
)
