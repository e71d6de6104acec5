/*
 * Bundles the stub server rule with the helpers a test uses on the launched app. Construction sets
 * up MMKV and connects the server, launch starts the launcher activity, tap and runUntil drive the
 * main looper, and close disconnects. An instance must exist before the application starts, so the
 * lazy App sees these settings when launch first asks for it. It is meant for use with use, so the
 * server stops after each test.
 */
package com.teltavik.book.main

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.http.NetworkClientFactory
import com.tencent.mmkv.MMKV
import java.io.File
import network.ApiConfig
import network.NetworkManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServerRule

/**
 * The stub server started in-process (StubServerRule), and a fresh install of the app pointed at it
 * before App starts (the test class runs with @LazyApplication(ON), so App starts at the launch):
 * the developer page's environment setting, currentEnv "dev" in MMKV, and the JVM proxy settings.
 */
class StubServerApp : StubServerRule(), AutoCloseable {

    init {
        // The app's files dir: Robolectric's data dir for the package, as App's storage startup opens it.
        val data = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.teltavik.book-dataDir")
        // MMKV gets this root before connect() runs, so anything connect() stores lands in the
        // directory App will open.
        MMKV.initialize(null, File(data.toFile(), "files").absolutePath + "/mmkv", null, null)
        connect()
    }

    /** Starts App and the activity the launcher intent names, as a tap on the app's icon does. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // The sandbox keeps NetworkManager (and the base URL its config read) from earlier tests;
        // a new process would make its client with the environment chosen above.
        NetworkManager.getClient() // waits for the client the app's startup may be building, which would replace this one
        // Replacing the client after that wait keeps this client, built from a new ApiConfig, as
        // the one left in place.
        NetworkManager.client = NetworkClientFactory.create(ApiConfig())
        // The launcher intent comes from the manifest; !! fails the test if the package has none.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup takes the activity through creation to resumed and visible before it is returned.
        return Robolectric.buildActivity(activity, intent).setup().get()
    }

    /** A finger's tap at the middle of [view], through the window as the touch screen sends it. */
    fun tap(view: View) {
        // Window coordinates, because the events go to the root view. x and y are the view's
        // centre: a 100 by 40 view at (20, 300) is tapped at (70, 320).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        // Down and up share one timestamp, so the pair reads as an instant tap, not a long press.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        // Runs what the tap posted, such as the click, before tap returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper, as time passes, until [condition] holds (20 s at most). */
    fun runUntil(condition: () -> Boolean) {
        // A wall-clock deadline: each pass moves the looper's clock 100 ms, but the 20 s limit
        // counts real time.
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (condition()) return
            // The condition is always tried at least once. check throws
            // IllegalStateException("timed out") once the deadline passes with the condition still
            // false.
            check(System.currentTimeMillis() < end) { "timed out" }
            // The short real sleep gives background threads, such as calls to the stub server,
            // time to post their results.
            Thread.sleep(20)
        }
    }

    /**
     * Disconnects the server; use calls this even when the test fails.
     */
    override fun close() = disconnect()
}
