package com.teltavik.book.base.share.manager

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import callback.ShareCallback
import result.ApiResult
import com.teltavik.book.base.share.data.ShareChannel

/**
 * 分享操作相关协议
 */

interface ShareTarget {

    /**
     * 下载图片
     * @param imageUrl 图片地址
     * @param folderName 目录名称
     * @param fileName 文件名
     * @param fileSubffix 文件后缀名
     *
     * @return [ApiResult] 图片路径结果
     */
    suspend fun downloadImage(
        imageUrl: String,
        folderName: String,
        fileName: String,
        fileSubffix: String
    ): ApiResult<Uri>

    /**
     * 分享图片
     * @param activity [FragmentActivity] 页面
     * @param channel [ShareChannel] 分享渠道
     * @param title [String] 标题内容
     * @param shareCallback [ShareCallback] 分享回调
     */
    fun shareImage(
        activity: FragmentActivity,
        channel: ShareChannel,
        title: String,
        shareCallback: ShareCallback
    )

    /**
     * 分享文本内容加链接
     * @param fragmentActivity [Activity] 页面
     * @param channel [ShareChannel] 分享渠道
     * @param title [String] 标题内容
     * @param link [String] 要分享的链接
     * @param shareCallback [ShareCallback] 分享回调
     */
    fun shareLink(
        fragmentActivity: Activity,
        channel: ShareChannel,
        title: String,
        link: String,
        shareCallback: ShareCallback
    )

    /**
     * 分享图片与文本内容
     * @param activity [FragmentActivity] 页面
     * @param channel [ShareChannel] 分享渠道
     * @param title [String] 标题内容
     * @param imageUrl [String] 要分享的图片地址
     * @param shareCallback [ShareCallback] 分享回调
     */
    fun shareImageAndLink(
        activity: FragmentActivity,
        channel: ShareChannel,
        title: String,
        linkUrl: String,
        imageUrl: String,
        shareCallback: ShareCallback
    )
}
