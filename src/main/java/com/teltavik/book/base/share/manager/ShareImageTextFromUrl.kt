/*
 * Shares an image with text on a channel, caching the image under shareImageDir with the MD5 of
 * its URL plus ".jpg" as the file name. A cached file is shared at once through a file URI.
 * Otherwise downloadImage fetches it, and on success the result's value goes to
 * startImageShareIntent on the IO dispatcher. onShareStart fires before either share, and a failed
 * download reports onShareFailed with code 0.
 */
package com.teltavik.book.base.share.manager

import android.app.Activity
import android.net.Uri
import android.os.Build
import app.share.ShareCallback
import dispatcher.AppDispatchers
import result.ApiResult
import com.teltavik.book.base.share.data.ShareChannel
import androidx.core.content.FileProvider
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.md5
import java.io.File
import kotlinx.coroutines.withContext

/**
 * 根据指定的图片地址下载，并分享对应的图片
 *
 * @param activity 分享依赖的页面
 * @param text 分享的文案
 * @param imageUrl 要分享图片的地址
 * @param shareCallback 分享结果反馈
 *
 */
internal suspend fun ShareManagerImpl.shareImageTextFromUrl(
    activity: Activity,
    channel: ShareChannel,
    text: String,
    imageUrl: String,
    shareCallback: ShareCallback
) {
    // 直接使用分享图片URL进行缓存映射
    val fileShareImagePath = "${shareImageDir}${imageUrl.md5()}.jpg"
    val shareDestImageFile = File(fileShareImagePath)
    // isFile is also checked, so a directory at the cache path triggers a fresh download.
    if (shareDestImageFile.exists() && shareDestImageFile.isFile) {
        // 文件存在直接分享
        shareCallback.onShareStart(channel)
        val appContext = AppContext.getAppContext()
        val fileUri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // FileProvider.getUriForFile requires this authority to match a provider declared
                // for the app.
                val authority = "${appContext.packageName}.fileProvider"
                FileProvider.getUriForFile(appContext, authority, shareDestImageFile)
            } else {
                Uri.fromFile(shareDestImageFile)
            }
        this.startImageShareIntent(activity, channel, text, fileUri)
    } else {
        // 图片不存在进行重新下载
        val result = this.downloadImage(imageUrl, fileShareImagePath)
        if (result is ApiResult.Success) {
            withContext(AppDispatchers.io) {
                shareCallback.onShareStart(channel)
                this@shareImageTextFromUrl.startImageShareIntent(
                    activity,
                    channel,
                    text,
                    result.value,
                )
            }
        } else {
            shareCallback.onShareFailed(channel, 0)
        }
    }
}
