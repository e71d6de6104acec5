package com.teltavik.book.user

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.http.NetworkClientFactory
import app.prefs.UserProfileProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.login.export.LoginService
import com.teltavik.book.user.me.MeFragment
import java.io.File
import network.ApiConfig
import network.NetworkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StubServer
import user.store.AccountPrefs

// The manifest's App hosts; the screens open by their routes against the stub server.
@RunWith(RobolectricTestRunner::class)
class UserScreensTest {

    private lateinit var server: StubServer
    private var appClient: NetworkClientFactory? = null

    @Before
    fun start() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        server = StubServer.start(0, File("stubs/server"))
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.port().toString())
        UserProfileProvider().currentEnv = "dev"
        appClient = NetworkManager.client
        NetworkManager.getClient() // waits for the client the app's startup may be building, which would replace this one
        NetworkManager.client = NetworkClientFactory.create(ApiConfig())
    }

    @After
    fun stop() {
        (ARouter.getInstance().build("/login/service").navigation() as LoginService).logout()
        com.facebook.login.LoginManager.testToken = null
        NetworkManager.getClient().session.clearCookies()
        NetworkManager.client = appClient
        UserProfileProvider().currentEnv = ""
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
        server.stop()
    }

    /** Opens the route as the app does and starts the activity it asked for. */
    private fun open(path: String): Activity {
        ARouter.init(RuntimeEnvironment.getApplication())
        ARouter.getInstance().build(path).navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        return controller.setup().get().also {
            // Past the login buttons' one-second throttle, counted from the clock's start.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        }
    }

    private fun waitUntil(what: String, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out: $what")
    }

    private fun meTab(): MeFragment {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        }.setup().get()
        val me = MeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, me).commitNow()
        return me
    }

    private fun MeFragment.shown(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun loginWithTheStandInsTestAccountStoresTheSessionAndMeShowsTheServersUser() {
        com.facebook.login.LoginManager.testToken = "facebook-token"
        val login = open("/login/main")
        login.findViewById<android.view.View>(com.teltavik.book.login.R.id.facebook_login_btn).performClick()
        waitUntil("login finishes") { login.isFinishing }

        assertEquals(20001L to true, AccountPrefs().userId to AccountPrefs().loggedIn)
        val me = meTab()
        waitUntil("me shows the user") { me.shown(R.id.user_name_tv) == "Reader" }
        assertEquals("20001", me.shown(R.id.id_tv))
    }

    @Test
    fun loginWithTheStandInsDefaultShowsTheFailure() {
        val login = open("/login/main")
        login.findViewById<android.view.View>(com.teltavik.book.login.R.id.facebook_login_btn).performClick()
        waitUntil("failure toast") { ShadowToast.getTextOfLatestToast() == "Login failed, please try again" }
        assertEquals(false, AccountPrefs().loggedIn)
    }
}
