package com.teltavik.book

import android.content.Intent
import android.net.Uri
import android.util.Log
import app.dratetix.AppStorageHolder
import app.prefs.UserProfileProvider
import com.teltavik.book.base.router.SchemeFilterActivity
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import network.NetworkManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowLog

// The manifest's App hosts, started as Android starts it: the manifest's providers, then App.
@RunWith(AppTestRunner::class)
class AppStartTest {

    /** Startups the startup manager has finished, by class name (it logs each one's cost). */
    private fun finished() = ShadowLog.getLogsForTag("StartupTrack").filter { " cost " in it.msg }
        .map { it.msg.substringBefore(" cost ") }

    private fun failures() = ShadowLog.getLogsForTag("StartupTrack").filter { it.type == Log.ERROR }
        .map { "${it.msg}: ${it.throwable}" }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; finished: ${finished()}" }
            Thread.sleep(50)
        }
    }

    @Test
    fun mainProcessStartupsCompleteAndStorageDatabaseAndNetworkWork() {
        waitUntil { finished().size == 17 }
        assertTrue(finished().all { it.startsWith("com.teltavik.book.startup.app.") })
        assertEquals(emptyList<String>(), failures())

        // Storage (MMKV): a preference written is read back.
        UserProfileProvider().channelSkip = true
        assertTrue(UserProfileProvider().channelSkip)

        // Database (Room): the locate startup fills the country/language table from its asset.
        waitUntil { runBlocking(Dispatchers.IO) { AppStorageHolder.getNoteDao().count() } == 6 }

        // Network: the network startup's client fetches, and sends back the cookie it was given.
        // (An address, not a name: the app's resolver asks its DNS service for names.)
        MockWebServer().use { server ->
            val loopback = InetAddress.getLoopbackAddress()
            server.start(loopback, 0)
            server.enqueue(MockResponse().setBody("pong").addHeader("Set-Cookie", "sid=1; Path=/"))
            server.enqueue(MockResponse())
            val url = { path: String -> server.url(path).newBuilder().host(loopback.hostAddress!!).toString() }
            val client = NetworkManager.client!!
            assertEquals("pong", client.newGetCall(url("/ping")).execute().body!!.string())
            client.newGetCall(url("/again")).execute().close()
            server.takeRequest()
            assertEquals("sid=1", server.takeRequest().getHeader("Cookie"))
        }
    }

    @Test
    fun theLinksTheRoutersReadOpenSchemeFilterActivity() {
        val links = listOf("ns://teltavik.com/book/detail?extra_book_id=1", "ns://gp?id=x", "ns://browser?target=x",
            "https://www.reader-site.example/?link=x", "https://links.example/x") // DeeplinkRouter, HttpRouteCallback, ShortLinkBuilder
        for (link in links) {
            val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
            val found = RuntimeEnvironment.getApplication().packageManager.resolveActivity(view, 0)
            assertEquals(link, SchemeFilterActivity::class.java.name, found?.activityInfo?.name)
        }
    }

    @Test
    fun theLightProcessRunsOnlyThePushChain() {
        waitUntil { finished().size == 17 }
        ShadowLog.clear()

        // The same App, started again as the light process.
        ShadowApplication.setProcessName("com.teltavik.book:light")
        (RuntimeEnvironment.getApplication() as App).onCreate()

        waitUntil { finished().size == 6 }
        assertTrue(finished().toString(), finished().all { it.startsWith("com.teltavik.book.startup.push.") })
        assertEquals(emptyList<String>(), failures())
    }
}
