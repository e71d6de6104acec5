package com.teltavik.book.base.share.manager

import android.app.Activity
import app.share.ShareCallback
import dispatcher.AppDispatchers
import result.ApiResult
import com.teltavik.book.base.share.data.ShareChannel
import com.evdetro.framework.core.utils.md5
import java.io.File
import kotlinx.coroutines.withContext

/**
 * 根据指定的图片地址下载，并分享对应的图片以及链接
 *
 * @param activity 分享依赖的页面
 * @param text 分享的文案
 * @param imageUrl 要分享图片的地址
 * @param shareCallback 分享结果反馈
 *
 */
internal suspend fun ShareManagerImpl.shareImageTextWithLink(
    activity: Activity,
    channel: ShareChannel,
    text: String,
    linkUrl: String,
    imageUrl: String,
    shareCallback: ShareCallback
) {
    // 直接使用分享图片URL进行缓存映射
    val fileShareImagePath = "${shareImageDir}${imageUrl.md5()}.jpg"
    val shareDestImageFile = File(fileShareImagePath)
    // Only the file's existence is checked here; the cached image itself is not passed to
    // shareLink, which receives only text and link.
    if (shareDestImageFile.exists() && shareDestImageFile.isFile) {
        // 文件存在直接分享
        shareCallback.onShareStart(channel)
        this.shareLink(activity, channel, text, linkUrl, shareCallback)
    } else {
        // 图片不存在进行重新下载
        val result = this@shareImageTextWithLink.downloadImage(imageUrl, fileShareImagePath)
        if (result is ApiResult.Success) {
            // As in the download-success branch of the image share, onShareStart and the share call
            // run on the IO executor.
            withContext(AppDispatchers.io) {
                shareCallback.onShareStart(channel)
                this@shareImageTextWithLink.shareLink(
                    activity,
                    channel,
                    text,
                    linkUrl,
                    shareCallback
                )
            }
        } else {
            // A failed download stops the link share too, even though the link does not depend on
            // the image.
            shareCallback.onShareFailed(channel, 0)
        }
    }
}
