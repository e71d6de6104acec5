/*
 * Callbacks for the stages of a share attempt; only a failure always names its channel.
 */
package app.share

import com.teltavik.book.base.share.data.ShareChannel

interface ShareCallback {
    fun onShareCancel()
    fun onShareStart(channel: ShareChannel?)
    fun onShareSuccess(channel: ShareChannel?)
    fun onShareFailed(channel: ShareChannel, errorCode: Int)
}
