/*
 * Maps a share channel to the label shown for it: three channels use fixed brand names, and every
 * other channel uses a localized string.
 */
@file:JvmName("ShareChannelLabels")

package app.share

import com.teltavik.book.base.share.data.ShareChannel
import com.teltavik.book.strings.R
import com.evdetro.framework.core.utils.AppContext

/**
 * The else branch reads a string resource through the app context.
 */
fun getChannelLabel(channel: ShareChannel): String {
    return when (channel) {
        ShareChannel.FB -> "FaceBook"
        ShareChannel.MESSENGER -> "Messenger"
        ShareChannel.WHATSAPP -> "WhatsApp"
        else -> AppContext.getString(R.string.share_more)
    }
}
