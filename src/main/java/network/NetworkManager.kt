/*
 * Process-wide holder of one ApiConfig and a client built from it on the first getClient call,
 * under a lock.
 */
package network

import app.http.NetworkClientFactory

object NetworkManager {

    @get:JvmName("currentClient")
    var client: NetworkClientFactory? = null

    val config: ApiConfig = ApiConfig()

    val dnsResolver = DnsResolver

    @Synchronized
    fun getClient(): NetworkClientFactory {
        if (client == null) {
            client = NetworkClientFactory.create(config)
        }
        return client!!
    }
}
