/*
 * isCopyLink takes precedence over shareChannel when the adapter binds an item.
 */
package com.teltavik.book.base.share.dialog

import com.teltavik.book.base.share.data.ShareChannel

data class ShareItemData(val shareChannel: ShareChannel?, val isCopyLink: Boolean)
