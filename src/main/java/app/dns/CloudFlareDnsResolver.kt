/*
 * Implements OkHttp's Dns so that a client resolves every hostname by asking a DNS-over-HTTPS
 * endpoint instead of the platform resolver.
 */
package app.dns

import java.net.InetAddress
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.dnsoverhttps.DnsOverHttps

/**
 * Resolves through Cloudflare's DNS over HTTPS. The resolver's own host is reached at its fixed
 * addresses, so the lookup does not go through the system DNS.
 */
class CloudFlareDnsResolver : Dns {

    /**
     * Built once per resolver with its own plain OkHttpClient. The bootstrap addresses let the
     * query endpoint itself be reached.
     */
    private val dnsOverHttps: DnsOverHttps = DnsOverHttps.Builder()
        .client(OkHttpClient())
        .url("https://cloudflare-dns.com/dns-query".toHttpUrl())
        .bootstrapDnsHosts(InetAddress.getByName("1.1.1.1"), InetAddress.getByName("1.0.0.1"))
        .build()

    /** Throws UnknownHostException when the name cannot be resolved. */
    override fun lookup(hostname: String): List<InetAddress> = dnsOverHttps.lookup(hostname)
}
