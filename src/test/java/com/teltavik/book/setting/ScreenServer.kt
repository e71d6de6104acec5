/*
 * Extends the shared stub server rule for the settings-screen tests and gives them helpers for
 * opening routed screens under Robolectric. before and after set up and reset app-wide state
 * around the inherited server lifecycle. open navigates by route, and started builds whichever
 * activity that navigation recorded, so started must follow a navigation. waitFor polls the main
 * looper while replies arrive on other threads.
 */
package com.teltavik.book.setting

import android.app.Activity
import android.content.Intent
import app.login.api.LoginApi
import app.login4.ThirdLoginRequest
import app.prefs.UserProfileProvider
import com.alibaba.android.arouter.launcher.ARouter
import java.time.Duration
import kotlinx.coroutines.runBlocking
import network.ServiceCreator
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import server.StubServerRule

/** The stub server for these screens' tests, reached as a run reaches it (server/StubServerRule). */
class ScreenServer : StubServerRule() {

    /**
     * The router is initialised before the inherited setup, so routes work as soon as a test
     * starts.
     */
    override fun before() {
        // The router keeps the application it opens pages with; each test has a new one.
        ARouter.init(RuntimeEnvironment.getApplication())
        super.before()
    }

    /**
     * Logs in through the app's API client against the stub server and blocks until the call
     * returns, so session cookies exist before any screen opens.
     */
    fun login() = runBlocking {
        ServiceCreator.create(LoginApi::class.java).thirdPartyLogin(ThirdLoginRequest("google", "token", ""))
    }

    override fun after() {
        UserProfileProvider().isEnableNotification = true // the store outlives the test; later tests expect pushes shown
        super.after()
    }

    companion object {
        /** The activity that the last navigation started, created and resumed. */
        fun <T : Activity> started(): T {
            // Idling first runs any navigation still queued on the main looper, so its intent has
            // been recorded by the time it is read.
            ShadowLooper.idleMainLooper()
            val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<T>
            val controller = Robolectric.buildActivity(type, intent)
            controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            val activity = controller.setup().get()
            // Clicks go through a throttle that drops taps within 300 ms of the clock's start.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            return activity
        }

        /** Opens the route as the app's callers do. */
        fun <T : Activity> open(path: String): T {
            // With no context given, navigation starts the page from the application passed to
            // ARouter.init.
            ARouter.getInstance().build(path).navigation()
            return started()
        }

        /** Runs the main looper until the condition holds (network replies come on other threads). */
        fun waitFor(condition: () -> Boolean) {
            // Gives up after 10 s without failing, leaving the following assertion to report the
            // problem.
            val end = System.currentTimeMillis() + 10_000
            while (!condition() && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
            // A final idle runs any work posted by the last reply before the caller asserts.
            ShadowLooper.idleMainLooper()
        }
    }
}
