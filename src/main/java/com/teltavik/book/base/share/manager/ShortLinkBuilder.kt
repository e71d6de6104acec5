package com.teltavik.book.base.share.manager

import android.net.Uri
import com.evdetro.framework.core.utils.AppContext
import dynamiclink.AndroidParamsBuilder
import dynamiclink.DynamicLinkBuilder
import dynamiclink.SocialMetaTagBuilder
import dynamiclink.TrackingParamsBuilder

/**
 * 构建短链的具体配置
 */
class ShortLinkBuilder(
    private val link: Uri,
    private val title: String?,
    private val description: String?,
    private val imageUrl: String?
) : Function1<DynamicLinkBuilder, Unit> {
    /**
     * Each sub-builder is filled before its parameters are merged into the link parameters with
     * putAll, so later keys of the same name overwrite earlier ones.
     */
    override fun invoke(shortLinkAsync: DynamicLinkBuilder) {
        // 动态链接或长链接
        shortLinkAsync.parameters.putParcelable("link", link)

        // The scheme-less "domain" key is set only when the prefix is an app.goo.gl or page.link
        // host. "domainUriPrefix" below is always set.
        if ("https://links.example".matches(Regex("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl\$")) || "https://links.example".matches(Regex("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link\$"))) {
            shortLinkAsync.builderParameters.putString("domain", "https://links.example".replace("https://", ""))
        }
        shortLinkAsync.builderParameters.putString("domainUriPrefix", "https://links.example")

        val packageName = AppContext.getAppContext().packageName
        // android 安卓平台 配置信息
        val amvParams = AndroidParamsBuilder(packageName)
        AmvParamsInitializer().invoke(amvParams)
        shortLinkAsync.parameters.putAll(amvParams.parameters)

        // 社交媒体描述
        val socialMetaTagParams = SocialMetaTagBuilder()
        SocialMetaTagInitializer(title, description).invoke(socialMetaTagParams)
        shortLinkAsync.parameters.putAll(socialMetaTagParams.parameters)

        // 跟踪参数信息
        val olrParams = TrackingParamsBuilder()
        UtmOrStateUpdater(imageUrl, 0).invoke(olrParams)
        shortLinkAsync.parameters.putAll(olrParams.parameters)
    }
}
