package com.teltavik.book.base

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.login2.LoginServiceImpl
import app.reader.service.ReaderRouteService
import app.service.AppServiceImpl
import com.teltavik.book.login.activity.LoginActivity
import com.teltavik.book.main.MainActivity
import com.teltavik.book.reader.main.BookReadActivity
import com.teltavik.book.setting.SettingServiceImpl
import com.teltavik.book.setting.SettingsActivity
import com.teltavik.book.setting.about.AboutActivity
import com.teltavik.book.setting.deleteaccount.DeleteAccountActivity
import com.teltavik.book.setting.dev.DeveloperActivity
import com.teltavik.book.setting.feedback.FeedbackActivity
import com.teltavik.book.setting.report.ReportActivity
import com.teltavik.book.story.category.activity.BookCategoryActivity
import com.teltavik.book.story.detail.comment.activity.CommentActivity
import com.teltavik.book.story.download.activity.DownloadManageActivity
import com.teltavik.book.story.history.HistoryActivity
import com.teltavik.book.story.rank.TopStoriesCategoryListActivity
import com.teltavik.book.story.search.activity.SearchBookActivity
import com.teltavik.book.story.service.BookServiceImpl
import com.teltavik.book.story.tag.activity.BookTagActivity
import com.teltavik.book.user.crop.CropActivity
import com.teltavik.book.user.me.ProfileActivity
import com.teltavik.book.user.message.MessageActivity
import com.teltavik.book.user.order.OrderActivity
import com.teltavik.book.user.service.UserServiceImpl
import com.teltavik.book.user.subscribe.activity.SubscribeActivity
import com.teltavik.book.webview.DrateTixWebViewActivity
import com.alibaba.android.arouter.launcher.ARouter
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

object DeeplinkRouter {

    /**
     * Guards initRouter, and is set only after both setup calls finish, so an exception during
     * setup leaves it false and the next call tries again.
     */
    @JvmField
    var initialized = false

    /** Every @Route of the app, path to class, as ARouter finds them. */
    private val routes = mapOf(
        "/login/service" to LoginServiceImpl::class.java,
        "/reader/service" to ReaderRouteService::class.java,
        "/app/service" to AppServiceImpl::class.java,
        "/login/main" to LoginActivity::class.java,
        "/main/activity" to MainActivity::class.java,
        "/reader/open" to BookReadActivity::class.java,
        "/setting/service" to SettingServiceImpl::class.java,
        "/setting/main" to SettingsActivity::class.java,
        "/setting/about" to AboutActivity::class.java,
        "/setting/delete" to DeleteAccountActivity::class.java,
        "/setting/dev" to DeveloperActivity::class.java,
        "/setting/feedback" to FeedbackActivity::class.java,
        "/setting/report" to ReportActivity::class.java,
        "/book/category" to BookCategoryActivity::class.java,
        "/book/detail" to com.teltavik.book.story.detail.BookDetailActivity::class.java,
        "/comment/list" to CommentActivity::class.java,
        "/downloadManage/list" to DownloadManageActivity::class.java,
        "/history/list" to HistoryActivity::class.java,
        "/book/top/stories" to TopStoriesCategoryListActivity::class.java,
        "/book/search" to SearchBookActivity::class.java,
        "/book/service" to BookServiceImpl::class.java,
        "/book/tag" to BookTagActivity::class.java,
        "/user/crop" to CropActivity::class.java,
        "/user/profile" to ProfileActivity::class.java,
        "/user/message" to MessageActivity::class.java,
        "/user/service" to UserServiceImpl::class.java,
        "/user/subscribe" to SubscribeActivity::class.java,
        "/user/order" to OrderActivity::class.java,
        "" to DrateTixWebViewActivity::class.java
    )

    @JvmStatic
    fun initRouter(context: Context) {
        if (initialized) {
            return
        }
        // The context must be the Application itself; an Activity or other Context here throws
        // ClassCastException before any setup happens.
        val application = context as Application
        // one-time router setup: the routes come from this app's @Route classes
        ARouter.init(application)
        ARouter.addRoutes(routes)
        // Later calls skip all of this work.
        initialized = true
    }

    @JvmStatic
    fun openDeeplink(activity: Activity?, deeplink: String) {
        //ns://gp/
        try {
            var targetUri: Uri = Uri.parse(deeplink) ?: return
            var targetScheme: String? = targetUri.scheme
            var targetHost: String = targetUri.host ?: ""
            var targetPath: String = targetUri.path ?: ""
            var targetQuery: String = targetUri.query ?: ""

            if (targetScheme == "ns" && targetHost == "gp") {
                if (targetQuery.startsWith("id")) {
                    var packageName = targetQuery.substring(targetQuery.indexOf("id="))
                    packageName = URLDecoder.decode(packageName.replace("id=", ""), "utf-8")
                    try {
                        activity?.run {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=$packageName")
                                )
                            )
                        }
                    } catch (e: ActivityNotFoundException) {
                        activity?.run {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                                )
                            )
                        }
                    }
                }
                return
            }

            // Browser links return here whether or not a launch happened: a query not starting
            // with "target", or a decoded URL that fails isWebUri, opens nothing.
            if (targetScheme == "ns" && targetHost == "browser") {
                if (targetQuery.startsWith("target")) {
                    // This searches the whole deeplink, not only the query, and takes the text
                    // after "target=" up to the next '&' as the encoded URL.
                    var targetUrl = deeplink.substring(deeplink.indexOf("target=")).substringBefore("&")
                    targetUrl = URLDecoder.decode(targetUrl.replace("target=", ""), "utf-8")
                    val webUri = Uri.parse(targetUrl)
                    if (isWebUri(webUri)) {
                        activity?.run {
                            startActivity(
                                Intent(Intent.ACTION_VIEW, webUri)
                                    .addCategory(Intent.CATEGORY_BROWSABLE)
                            )
                        }
                    }
                }
                return
            }

            // any other link opens the main activity with its query params
            val originUri = "$targetScheme://$targetHost$targetPath"
            val params = LinkedHashMap<String, String>()
            // Any query mentioning extra_url makes parseParams read the still-encoded form, so
            // that value is decoded exactly once there.
            val isExtraUrlParam = targetUri?.query?.contains("extra_url") ?: false
            parseParams(
                params,
                targetUri,
                isExtraUrlParam
            )
            val bundle = Bundle()
            bundle.putString("deeplink_uri", originUri)
            for ((key, value) in params) {
                // tab_index is the only key stored as an Int; a non-numeric value throws
                // NumberFormatException, and the outer catch then ends the call with no
                // navigation.
                if (key == "tab_index") {
                    bundle.putInt(key, value.toInt())
                } else {
                    bundle.putString(key, value)
                }
            }
            ARouter.getInstance().build("/main/activity").with(bundle).navigation()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Accepts only http or https, in any letter case, with a non-empty host; other schemes and
     * host-less links return false.
     */
    private fun isWebUri(uri: Uri?): Boolean {
        val scheme = uri?.scheme?.lowercase() ?: return false
        return (scheme == "http" || scheme == "https") && !uri.host.isNullOrEmpty()
    }

    @JvmStatic
    @Throws(UnsupportedEncodingException::class)
    fun parseParams(
        params: LinkedHashMap<String, String>,
        uri: Uri,
        isExtraUrlParam: Boolean
    ) {
        if (uri.scheme == "ns" && uri.host == "teltavik.com") {
            var query: String? = if (isExtraUrlParam) {
                uri.encodedSchemeSpecificPart
            } else {
                uri.schemeSpecificPart
            }
            // An empty part, or one ending in "?", yields no pairs; otherwise the text after the
            // first "?" is taken as the query.
            if (query != null && query.isNotEmpty() && !query.endsWith("?")) {
                query = query.substring(query.indexOf("?") + 1)

                if (query.contains("extra_url=")) {
                    // params before extra_url are kept; everything after "extra_url=" is taken as
                    // the encoded extra_url value
                    val extraStart = query.indexOf("extra_url=")
                    for (splitValue in query.substring(0, extraStart).split("&")) {
                        val paramSplitValue = splitValue.split("=")
                        if (paramSplitValue.size == 2) {
                            params[paramSplitValue[0]] = paramSplitValue[1]
                        }
                    }
                    var tmp = query.substring(extraStart + "extra_url=".length)
                    params["extra_url"] = URLDecoder.decode(tmp, "utf-8")
                } else {
                    val splitValues = query.split("&")
                    // Every "&"-separated piece with exactly one "=" is stored; a piece like
                    // "flag" or "k=a=b" is skipped, and a repeated key keeps its last value.
                    for (splitValue in splitValues) {
                        val paramSplitValue = splitValue.split("=")
                        if (paramSplitValue.size == 2) {
                            if (isExtraUrlParam && paramSplitValue[0] == "extra_url") {
                                params[paramSplitValue[0]] =
                                    URLDecoder.decode(paramSplitValue[1], "utf-8")
                            } else {
                                params[paramSplitValue[0]] = paramSplitValue[1]
                            }
                        }
                    }
                }
            }
        }
    }
}
