package com.teltavik.book.base.share.manager

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.share.ShareCallback
import result.ApiResult
import com.teltavik.book.base.share.data.ShareChannel

/**
 * 分享操作相关协议
 */

interface ShareTarget {

    /**
     * 生成短链
     * @param source 来源
     * @param link 长链接
     * @param title 标题
     * @param description 描述
     *
     * @return [ApiResult] 短链结果
     */
    suspend fun createShortLink(
        source: String,
        link: String,
        title: String,
        description: String
    ): ApiResult<String>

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
     * @param imageUrl [String] 要分享的图片地址
     * @param title [String] 标题内容
     * @param linkUrl [String] 要分享的链接
     * @param shareCallback [ShareCallback] 分享回调
     */
    fun shareImageAndLink(
        activity: FragmentActivity,
        channel: ShareChannel,
        imageUrl: String,
        title: String,
        linkUrl: String,
        shareCallback: ShareCallback
    )
}
