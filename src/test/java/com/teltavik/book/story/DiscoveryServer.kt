/*
 * Builds a per-test copy of the stub server's data, optionally padded with extra books, and
 * controls the server's availability. This lets discovery tests page through lists and watch a
 * backend fail and recover. goDown and comeBack must be called in that order, since only goDown
 * records the port. The companion starts the app as a returning user and polls the main looper
 * with a hard timeout.
 */
package com.teltavik.book.story

import android.os.Looper
import com.google.gson.JsonParser
import java.io.File
import java.nio.file.Files
import java.time.Duration
import app.prefs.UserProfileProvider
import com.teltavik.book.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.StubServer
import server.StubServerRule

/**
 * The stub server for the discovery tests, reached as server/StubServerRule reaches it (the "dev"
 * environment through the JVM proxy settings), from a copy of its data with [extraRomance] more
 * Romance books (ids 2001, 2002, ...) so a list has more than one page.
 */
class DiscoveryServer(
    extraRomance: Int = 0,
    private val dir: File = Files.createTempDirectory("stub-server").toFile(),
) : StubServerRule(dir) {

    init {
        // The shared stub data is copied so that the edits below stay in this test's temporary
        // folder.
        File("stubs/server").copyRecursively(dir)
        val data = File(dir, "data/books.json")
        val root = JsonParser.parseString(data.readText()).asJsonObject
        val books = root.getAsJsonArray("books")
        // Each added book is a deep copy of the first book, keeping its other fields but getting a
        // new id, name and view count.
        val model = books[0].asJsonObject
        for (i in 1..extraRomance) {
            books.add(model.deepCopy().apply {
                addProperty("book_id", (2000 + i).toString())
                addProperty("book_name", "Romance $i")
                // View counts fall as i rises (99, 98, ...), so the added books keep a fixed order
                // when sorted by views.
                addProperty("view_count", 100 - i)
            })
        }
        data.writeText(root.toString())
    }

    private var port = 0

    /** Stops the server, as a backend that is down. */
    fun goDown() {
        // The port is kept so comeBack can start on it. Until goDown runs, it is 0.
        port = server.port()
        server.stop()
    }

    /** Starts the server again on the same port, from the same data. */
    fun comeBack() {
        // Replaces the inherited server reference with a fresh instance on the saved port, serving
        // the same data folder.
        server = StubServer.start(port, dir)
    }

    override fun after() {
        super.after()
        // The copied data is deleted only after the inherited teardown has run.
        dir.deleteRecursively()
    }

    companion object {
        /** The app as a returning user starts it (the channel choice skipped): its main screen. */
        fun startApp(): ActivityController<MainActivity> {
            // The flag is set before the activity is built so that it is read during startup.
            UserProfileProvider().channelSkip = true
            return Robolectric.buildActivity(MainActivity::class.java).setup()
        }

        /** Runs the main looper until [done] holds (the server answers on other threads). */
        fun waitUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!done()) {
                // Unlike ScreenServer.waitFor, a timeout here fails the test with an
                // IllegalStateException.
                check(System.currentTimeMillis() < end) { "timed out" }
                // idleFor also advances the looper clock by 20 ms, so delayed posts come due while
                // waiting.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(20)
            }
            // a frame, so the lists lay out what they were given
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }
}
