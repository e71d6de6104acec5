/*
 * Entry activity for incoming URIs. It closes at once when there is no URI or no scheme. Otherwise
 * it first reports a click event: push-specific data from intent extras when "_from" is "push",
 * and the URI and its source for any other value. It then routes by scheme prefix. An "ns" scheme
 * goes to DeeplinkRouter and the activity closes. An "http" scheme is resolved through Firebase
 * Dynamic Links and handed to HttpRouteCallback, and the activity stays open meanwhile. Any other
 * scheme just closes the activity.
 */
package com.teltavik.book.base.router

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import handler.HttpRouteCallback
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import app.statistics.events.DeepLinkClickEvent
import app.statistics.events.PushClickEvent
import com.teltavik.book.base.DeeplinkRouter
import com.teltavik.book.story.export.StoryService
import com.teltavik.global.statistics.CommonEventValue
import com.evdetro.framework.core.utils.AppContext
import router.ArouterNavigator

class SchemeFilterActivity : Activity() {

    companion object {
        @JvmField
        val DEFAULT_REQUEST_FLAG: Int = 0
    }

    /**
     * Looked up through the router when the activity is created. It is used only to preload a book
     * named by a push.
     */
    @JvmField
    val storyService: StoryService = ArouterNavigator.getInstance().navigation(StoryService::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri: Uri? = intent.data
        val schemeStr = uri?.scheme

        if (uri == null || schemeStr.isNullOrEmpty()) {
            finish()
            return
        }

        // A missing "_from" becomes an empty string, so the else branch reports it as a deep link
        // click with an empty source.
        val fromStr = uri.getQueryParameter("_from") ?: ""
        when (fromStr) {
            DeepLinkFrom.Push.value -> {
                uri.toString()
                // Absent extras fall back to 0 or an empty string, so a push click is still
                // reported with default values.
                val messageType = this.intent.getLongExtra("messageType", 0)
                val pushId = this.intent.getLongExtra("pushId", 0)
                val pushFrom = this.intent.getStringExtra("pushFrom") ?: ""
                val pushRecId = this.intent.getStringExtra("pushRecId") ?: ""
                val resourceType = this.intent.getIntExtra("resourceType", 0)
                val resourceId = this.intent.getStringExtra("resourceId") ?: ""

                with(
                    PushClickEvent(CommonEventValue.Feedback.PUSH_CLICK)
                ) {
                    this.type.setValue(messageType)
                    this.pushId.setValue(pushId)
                    this.recId.setValue(pushRecId)
                    this.from.setValue(pushFrom)
                    this.resourceType.setValue(resourceType)
                    this.resourceId.setValue(resourceId)
                    // Records whether the app was in the foreground when the link was opened.
                    this.state.setValue(if (AppContext.isForeground().not()) "background" else "foreground")
                    report()
                }

                // A push naming a resource preloads that book: the story service fetches and stores it.
                if (resourceId.isNullOrEmpty().not()) {
                    storyService.preloadBook(resourceId)
                }
            }
            else -> {
                with(
                    DeepLinkClickEvent(CommonEventValue.Feedback.DEEPLINK_CLICK)
                ) {
                    this.uri.setValue(uri)
                    this.from.setValue(fromStr)
                    report()
                }
            }
        }

        // These checks match prefixes and run in order. "ns…" schemes go first, and "https" also
        // matches the "http" branch.
        if (schemeStr.startsWith("ns")) {
            val url = uri.toString()
            DeeplinkRouter.openDeeplink(this, url)
            finish()
        } else if (schemeStr.startsWith("http")) {
            // The activity does not finish here. The success listener is bound to this activity,
            // and the callback receives the resolved link data.
            FirebaseDynamicLinks.getInstance()
                .getDynamicLink(this.intent)
                .addOnSuccessListener(this) { HttpRouteCallback(this, 0).invoke(it) }
        } else {
            // Any other scheme has already been reported as a click, so the activity simply
            // closes.
            finish()
        }
    }
}
