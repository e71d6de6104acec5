/*
 * Resolves host names for OkHttp. When the remote flag disableHttpDns is set, the platform lookup
 * runs first and NetworkDns is tried only after it fails; otherwise NetworkDns is used alone. A
 * final failure is rethrown as UnknownHostException with the cause attached.
 */
package network

import app.remoteconfig.RemoteSettings
import com.evdetro.framework.core.utils.LogUtils
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

object DnsResolver: Dns {
    /**
     * Both resolvers are created lazily, on first use.
     */
    private val systemDns by lazy { Dns.SYSTEM }

    private val fallbackDns: NetworkDns by lazy { NetworkDns() }

    override fun lookup(hostname: String): List<InetAddress> {
        if (RemoteSettings.disableHttpDns) {
            try {
                val addresses = try {
                    InetAddress.getAllByName(hostname).toList()
                } catch (e: NullPointerException) {
                    throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply {
                        initCause(e)
                    }
                }
                return addresses
            } catch (error: UnknownHostException) {
                // Fall back to the secondary resolver when the system lookup fails
                try {
                    return fallbackDns.lookup(hostname)
                } catch (error: UnknownHostException) {
                    throw UnknownHostException("Finally failure for dns lookup of $hostname").apply {
                        initCause(error)
                    }
                }
            }
        }
        return try {
            val addresses = fallbackDns.lookup(hostname)
            // Only this path logs the resolved addresses.
            LogUtils.d("dns_debug", addresses.toString())
            return addresses
        } catch (error: UnknownHostException) {
            throw UnknownHostException("Finally failure for dns lookup of $hostname").apply {
                initCause(error)
            }
        }
    }

    /**
     * Resolves host once ahead of the first request; a failed lookup is ignored.
     */
    fun preResolve(host: String) {
        try {
            // Runs the same path as a request, including the fallback.
            lookup(host)
        } catch (e: UnknownHostException) {
            // the request itself will resolve again
        }
    }
}
