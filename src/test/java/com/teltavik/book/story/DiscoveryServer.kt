package com.teltavik.book.story

import android.os.Looper
import app.http.NetworkClientFactory
import app.prefs.UserProfileProvider
import com.google.gson.JsonParser
import java.io.File
import java.nio.file.Files
import java.time.Duration
import network.ApiConfig
import network.NetworkManager
import org.robolectric.Shadows.shadowOf
import server.StubServer

/**
 * The stub server for the discovery tests, reached as StubServerTest reaches it (the "dev"
 * environment through the JVM proxy settings), from a copy of its data with [extraRomance] more
 * Romance books (ids 2001, 2002, ...) so a list has more than one page.
 */
class DiscoveryServer(extraRomance: Int = 0) {
    private val dir: File = Files.createTempDirectory("stub-server").toFile()
    private val server: StubServer
    private val appClient: NetworkClientFactory?

    init {
        File("stubs/server").copyRecursively(dir)
        val data = File(dir, "data/books.json")
        val root = JsonParser.parseString(data.readText()).asJsonObject
        val books = root.getAsJsonArray("books")
        val model = books[0].asJsonObject
        for (i in 1..extraRomance) {
            books.add(model.deepCopy().apply {
                addProperty("book_id", (2000 + i).toString())
                addProperty("book_name", "Romance $i")
                addProperty("view_count", 100 - i)
            })
        }
        data.writeText(root.toString())
        server = StubServer.start(0, dir)
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.port().toString())
        UserProfileProvider().currentEnv = "dev"
        appClient = NetworkManager.client
        NetworkManager.client = NetworkClientFactory.create(ApiConfig())
    }

    fun stop() {
        NetworkManager.client = appClient
        UserProfileProvider().currentEnv = ""
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
        server.stop()
        dir.deleteRecursively()
    }

    companion object {
        /** Runs the main looper until [done] holds (the server answers on other threads). */
        fun waitUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(20)
            }
            // a frame, so the lists lay out what they were given
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }
}
