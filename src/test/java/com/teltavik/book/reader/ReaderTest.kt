package com.teltavik.book.reader

import android.content.Intent
import android.os.Looper
import app.http.NetworkClientFactory
import app.prefs.UserProfileProvider
import com.teltavik.book.reader.main.BookReadActivity
import com.teltavik.book.reader.main.BookReaderFragment
import network.ApiConfig
import network.NetworkManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.ArouterNavigator
import server.StubServer
import java.io.File

// The manifest's App hosts; the reader is opened by its route, as book detail's read button does.
@RunWith(RobolectricTestRunner::class)
class ReaderTest {

    private lateinit var server: StubServer
    private var appClient: NetworkClientFactory? = null

    @Before
    fun start() {
        server = StubServer.start(0, File("stubs/server"))
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.port().toString())
        UserProfileProvider().currentEnv = "dev"
        appClient = NetworkManager.client
        NetworkManager.client = NetworkClientFactory.create(ApiConfig())
    }

    @After
    fun stop() {
        NetworkManager.client = appClient
        UserProfileProvider().currentEnv = ""
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
        server.stop()
    }

    /** Opens the reader through /reader/open with the detail's extras and returns its fragment. */
    private fun openReader(bookId: String): BookReaderFragment {
        ArouterNavigator.build("/reader/open").withString("extra_booK_id", bookId).navigation()
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val controller = Robolectric.buildActivity(BookReadActivity::class.java, intent)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        controller.setup()
        return controller.get().supportFragmentManager.findFragmentByTag("BookReaderFragment") as BookReaderFragment
    }

    private fun waitFor(check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(25)
        }
    }

    private fun BookReaderFragment.pageText(): String =
        binding.pageView.pageLoader.currentPage?.lines?.joinToString("") ?: ""

    @Test
    fun openingABookShowsItsFirstChaptersTextOnThePage() {
        val reader = openReader("1001")
        waitFor { reader.pageText().contains("ferry horn") }
        assertTrue(reader.pageText(), reader.pageText().contains("The ferry horn sounded twice"))
    }
}
