package server

import app.http.NetworkClientFactory
import app.prefs.UserProfileProvider
import java.io.File
import network.ApiConfig
import network.NetworkManager
import org.junit.rules.ExternalResource

/**
 * The stub server started in-process from [dir] and reached as a run of the app reaches it: the
 * developer page's "dev" environment, the JVM proxy settings, and a fresh client made after that
 * choice (as AsyncInitNetworkStartup makes it). [disconnect] puts the app's client, environment
 * and proxy back and stops the server.
 */
open class StubServerRule(private val dir: File = File("stubs/server")) : ExternalResource() {
    lateinit var server: StubServer
    private var appClient: NetworkClientFactory? = null

    fun connect() {
        server = StubServer.start(0, dir)
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.port().toString())
        UserProfileProvider().currentEnv = "dev"
        // The app's startup sets its client once, off the main thread, when none is set yet; one made here
        // first would race with it, and its late set would replace the client below.
        val end = System.currentTimeMillis() + 10_000
        while (NetworkManager.client == null && System.currentTimeMillis() < end) Thread.sleep(10)
        appClient = NetworkManager.client
        NetworkManager.getClient()
        NetworkManager.client = NetworkClientFactory.create(ApiConfig())
    }

    fun disconnect() {
        NetworkManager.getClient().session.clearCookies()
        NetworkManager.client = appClient
        UserProfileProvider().currentEnv = ""
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
        server.stop()
    }

    override fun before() = connect()

    override fun after() = disconnect()
}
