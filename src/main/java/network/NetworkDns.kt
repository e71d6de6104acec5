package network

import app.dispatch.FunctionDispatcher
import java.net.InetAddress
import okhttp3.Dns
import okhttp3.OkHttpClient

/**
 * Resolves host names over DNS-over-HTTPS; the resolver is built on first lookup.
 */
class NetworkDns : Dns {
    val clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()

    private val dohDns: Lazy<Any?> = lazy(FunctionDispatcher(this, 8))

    override fun lookup(hostname: String): List<InetAddress> = (dohDns.value as Dns).lookup(hostname)
}
