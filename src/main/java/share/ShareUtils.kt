package share

import com.teltavik.book.base.share.data.ShareChannel

object ShareUtils {
    /**
     * Display name of the app a channel shares through, for messages such as "not installed".
     * Channels without an app of their own give an empty name.
     */
    fun getAppName(channel: ShareChannel): String = when (channel) {
        ShareChannel.FB -> "Facebook"
        ShareChannel.WHATSAPP -> "WhatsApp"
        ShareChannel.MESSENGER -> "Messenger"
        ShareChannel.SYSTEM, ShareChannel.COPY_LINK -> ""
    }
}
