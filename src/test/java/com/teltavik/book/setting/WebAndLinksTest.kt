/*
 * Checks three paths from outside content into the app, under AppTestRunner with the ScreenServer
 * rule. The first is the about screen's policy web page and its JavaScript bridge. The second is a
 * book deep link that goes through SchemeFilterActivity and then MainActivity. The third is a push
 * turned into a notification whose tap goes through the same scheme filter. Screens are opened
 * with ScreenServer's open and started helpers, and ScreenServer.waitFor polls for results that
 * arrive asynchronously. PushFixtures builds the push and reads back what was posted.
 */
package com.teltavik.book.setting

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.settings.layout.SettingsBinding
import com.evdetro.framework.core.utils.AppContext
import com.teltavik.book.AppTestRunner
import com.teltavik.book.base.push.data.PushMessage
import com.teltavik.book.base.router.SchemeFilterActivity
import com.teltavik.book.main.MainActivity
import com.teltavik.book.setting.ScreenServer.Companion.open
import com.teltavik.book.setting.ScreenServer.Companion.started
import com.teltavik.book.story.detail.BookDetailActivity
import com.teltavik.book.webview.DrateTixWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import push.notification.PushNotifier

/** A push naming a deep link, and the notifications the app has posted. */
object PushFixtures {
    /**
     * The default deep link carries tab_index=3, which the push test expects to arrive as the int
     * extra 3.
     */
    fun bookPush(deeplink: String = "ns://teltavik.com/main/activity?tab_index=3") =
        PushMessage(pushId = 7, pushTitle = "New chapter", pushContent = "Chapter 12 is out", deeplink = deeplink,
            isForeground = true, messageChannel = "Book")

    /**
     * The notifications are read from the shadow of the system NotificationManager.
     */
    fun shownNotifications() = shadowOf(
        RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    ).allNotifications
}

@RunWith(AppTestRunner::class)
class WebAndLinksTest {

    @get:Rule
    val server = ScreenServer()

    @Test
    fun privacyPageLoadsAndItsBridgeAnswersGetLocaleInfo() {
        // The first row of the about screen opens the web activity, which started() then returns.
        val about: com.teltavik.book.setting.about.AboutActivity = open("/setting/about")
        (about.binding as SettingsBinding).firstRow.performClick()
        val web: DrateTixWebViewActivity = started()
        val webView = web.binding.webView
        assertEquals("https://www.reader-site.example/policy", shadowOf(webView).lastLoadedUrl)

        // A type-1 call names a method and a callback id. The reply is evaluated in the page as a
        // call to window.onNativeMessage that carries the same callback_id.
        webView.jsBridge.postMessageToNative(
            """{"type":1,"methodName":"getLocaleInfo","callbackId":"locale","data":"{}"}""")
        ShadowLooper.idleMainLooper()

        val reply = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(reply, reply.startsWith("window.onNativeMessage({") && reply.contains("\"callback_id\":\"locale\""))
        assertTrue(reply, reply.contains("\"language_code\":\"en\""))

        // a reply carrying a percent sign reaches the page as written
        webView.jsBridge.postMessageToNative(
            """{"type":1,"methodName":"getLocaleInfo","callbackId":"sale 50%","data":"{}"}""")
        // This second call checks that a percent sign in the callback id comes back unchanged.
        ShadowLooper.idleMainLooper()
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("\"callback_id\":\"sale 50%\""))

        // the allowed page stays; one that a link or redirect reaches on another site closes it, bridge and all
        webView.webViewClient.onPageFinished(webView, "https://www.reader-site.example/policy")
        assertFalse(web.isFinishing)
        webView.webViewClient.onPageFinished(webView, "https://elsewhere.example/page")
        assertTrue(web.isFinishing)
    }

    @Test
    fun bookDeepLinkOpensTheBooksDetailThroughMainActivity() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ns://teltavik.com/book/detail?extra_book_id=1003"))
        // The scheme filter does not open the detail itself. It starts MainActivity with the
        // link's path, without its query, as deeplink_uri.
        Robolectric.buildActivity(SchemeFilterActivity::class.java, link).setup()

        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("ns://teltavik.com/book/detail", next.getStringExtra("deeplink_uri"))
        Robolectric.buildActivity(MainActivity::class.java, next).setup()
        val started = mutableListOf<Intent>()
        val isDetail = { it: Intent -> it.component?.className == BookDetailActivity::class.java.name }
        ScreenServer.waitFor {
            // Each poll collects every intent started since the last one, because other screens
            // may start before the detail does.
            started += generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            started.any(isDetail)
        }
        assertEquals("1003", started.first(isDetail).getStringExtra("extra_book_id"))
    }

    @Test
    fun pushIsShownAndItsTapOpensTheTargetAsAPush() {
        // The push is handed straight to the service, and the test waits until a notification has
        // been posted.
        com.teltavik.book.base.push.manager.PushService().receiveFcmPush(PushFixtures.bookPush())
        ScreenServer.waitFor { PushFixtures.shownNotifications().isNotEmpty() }
        // The tap's intent is read from the content PendingIntent. It carries _from=push in its
        // query, so the target can tell it was opened from a push.
        val tap = shadowOf(PushFixtures.shownNotifications().first { it.contentIntent != null }.contentIntent).savedIntent
        assertEquals("push", tap.data!!.getQueryParameter("_from"))

        Robolectric.buildActivity(SchemeFilterActivity::class.java, tap).setup()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The tab index from the link's query reaches MainActivity as an int extra.
        assertEquals(3, next.getIntExtra("tab_index", 0))
    }
}
