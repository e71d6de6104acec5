package com.teltavik.book.base

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.facade.service.InterceptorService
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * Holds process-wide router state, so every call here shares the one initialisation done by
 * initRouter.
 */
object DeeplinkRouter {

    @JvmField
    var initialized = false

    @JvmStatic
    fun initRouter(context: Context) {
        // Later calls return at once. The flag is neither volatile nor locked, so two threads
        // calling at the same moment can both get past this check.
        if (initialized) {
            return
        }
        // Throws ClassCastException unless the caller passes the Application itself, not an
        // Activity or other Context.
        val application = context as Application
        // one-time router setup: logger, core, main handler, then the interceptor service
        if (!m2.a_2.b) {
            val logger = m2.c_2.a
            m2.a_2.c = logger
            logger.info("ARouter::", "ARouter init start.")
            synchronized(m2.c_2::class.java) {
                m2.c_2.f = application
                k2.d_2.c(application, m2.c_2.d)
                logger.info("ARouter::", "ARouter init success!")
                m2.c_2.c = true
                m2.c_2.e = Handler(Looper.getMainLooper())
            }
            m2.a_2.b = true
            // The interceptor service is looked up only after the flag is set, because the lookup
            // runs through the router this block has just set up.
            if (m2.a_2.b) {
                m2.a_2.c()
                m2.c_2.g = m2.a_2.b("/arouter/service/interceptor").navigation() as InterceptorService
            }
            logger.info("ARouter::", "ARouter init over.")
        }
        // Set even when the inner block was skipped, so later calls skip all of this work.
        initialized = true
    }

    @JvmStatic
    fun openDeeplink(activity: Activity?, deeplink: String) {
        //ns://gp/
        try {
            // Everything from here on runs inside the catch below, so any failure is printed and
            // swallowed rather than thrown to the caller.
            var targetUri: Uri = Uri.parse(deeplink) ?: return
            var targetScheme: String? = targetUri.scheme
            var targetHost: String = targetUri.host ?: ""
            var targetPath: String = targetUri.path ?: ""
            var targetQuery: String = targetUri.query ?: ""

            if (targetScheme == "ns" && targetHost == "gp") {
                if (targetQuery.startsWith("id")) {
                    // Keeps everything from "id=" to the end of the query. For example,
                    // "id=com.x&ref=a" gives "com.x&ref=a", and every "id=" inside that text is
                    // then removed.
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

            if (targetScheme == "ns" && targetHost == "browser") {
                if (targetQuery.startsWith("target")) {
                    // This searches the whole deeplink, not only the query, and takes everything
                    // after "target=" as the encoded URL.
                    var targetUrl = deeplink.substring(deeplink.indexOf("target="))
                    targetUrl = URLDecoder.decode(targetUrl.replace("target=", ""), "utf-8")
                    val webUri = Uri.parse(targetUrl)
                    // Only http or https URLs that have a host are opened. Any other target is
                    // dropped silently.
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
            // True whenever "extra_url" appears anywhere in the query, even inside another value.
            val isExtraUrlParam = targetUri?.query?.contains("extra_url") ?: false
            parseParams(
                params,
                targetUri,
                isExtraUrlParam
            )
            val bundle = Bundle()
            bundle.putString("deeplink_uri", originUri)
            for ((key, value) in params) {
                if (key == "tab_index") {
                    // A tab_index that is not an integer throws NumberFormatException. The catch
                    // below swallows it, and no navigation happens.
                    bundle.putInt(key, value.toInt())
                } else {
                    bundle.putString(key, value)
                }
            }
            m2.a_2.c()
            m2.a_2.b("/main/activity").with(bundle).navigation()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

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
                // The encoded form keeps %26 and %3D escaped, so an embedded URL's own '&' and '='
                // survive the split and are decoded once later.
                uri.encodedSchemeSpecificPart
            } else {
                uri.schemeSpecificPart
            }
            // A part ending in "?" means an empty query, so no params are added.
            if (query != null && query.isNotEmpty() && !query.endsWith("?")) {
                // If there is no "?", indexOf gives -1, so the whole part is kept.
                query = query.substring(query.indexOf("?") + 1)

                if (query.contains("extra_url=")) {
                    // everything after the first '=' is taken as the encoded extra_url value
                    var tmp = query.substring(query.indexOf("=") + 1)
                    params["extra_url"] = URLDecoder.decode(tmp, "utf-8")
                } else {
                    val splitValues = query.split("&")
                    for (splitValue in splitValues) {
                        val paramSplitValue = splitValue.split("=")
                        // Pieces without exactly one '=' are dropped, such as "a" or "a=b=c". For
                        // a repeated key, the last value wins.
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
