/*
 * Maps each share channel to its label. Brand names are fixed strings, while the copy-link and
 * more labels come from localized resources through the app context.
 */
package com.teltavik.book.base.share.dialog

import com.teltavik.book.base.share.data.ShareChannel
import com.evdetro.framework.core.utils.AppContext

/**
 * Title shown under a share channel's icon.
 */
object ShareChannelText {
    /**
     * The when covers every ShareChannel, so a new channel does not compile until it gets a title
     * here.
     */
    fun title(channel: ShareChannel): String = when (channel) {
        ShareChannel.FB -> "Facebook"
        ShareChannel.WHATSAPP -> "WhatsApp"
        ShareChannel.MESSENGER -> "Messenger"
        ShareChannel.COPY_LINK -> AppContext.getContext().getString(com.teltavik.book.strings.R.string.share_copy_link)
        ShareChannel.SYSTEM -> AppContext.getContext().getString(com.teltavik.book.strings.R.string.share_more)
    }
}
