/*
 * Fills a Firebase Dynamic Links builder for a short share link. It sets the target link and a
 * fixed domain prefix, then builds the Android, social preview and analytics parameters, each
 * through its own initializer. The class is itself a function of the builder, so callers apply it
 * by invoking it with one.
 */
package com.teltavik.book.base.share.manager

import android.net.Uri
import com.evdetro.framework.core.utils.AppContext
import com.google.firebase.dynamiclinks.DynamicLink

/**
 * 构建短链的具体配置
 */
class ShortLinkBuilder(
    private val link: Uri,
    private val title: String,
    private val description: String,
    private val imageUrl: String?
) : Function1<DynamicLink.Builder, Unit> {
    /**
     * Each sub-builder is filled before it is set on the link builder.
     */
    override fun invoke(shortLinkAsync: DynamicLink.Builder) {
        // 动态链接或长链接
        shortLinkAsync.setLink(link)
        // Every link built here gets this same domain prefix; only the link itself varies.
        shortLinkAsync.setDomainUriPrefix("https://links.example")

        // The Android parameters are keyed to the running app's own package name, read from the
        // global application context.
        val packageName = AppContext.getAppContext().packageName
        // android 安卓平台 配置信息
        val amvParams = DynamicLink.AndroidParameters.Builder(packageName)
        AmvParamsInitializer().invoke(amvParams)
        shortLinkAsync.setAndroidParameters(amvParams.build())

        // 社交媒体描述
        val socialMetaTagParams = DynamicLink.SocialMetaTagParameters.Builder()
        SocialMetaTagInitializer(title, description).invoke(socialMetaTagParams)
        shortLinkAsync.setSocialMetaTagParameters(socialMetaTagParams.build())

        // 跟踪参数信息
        val olrParams = DynamicLink.GoogleAnalyticsParameters.Builder()
        // Unlike title and description, imageUrl is handed only to this analytics updater, with a
        // fixed 0 as its second argument.
        UtmOrStateUpdater(imageUrl, 0).invoke(olrParams)
        shortLinkAsync.setGoogleAnalyticsParameters(olrParams.build())
    }
}
