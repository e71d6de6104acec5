package network

import app.http.NetworkClient
import app.http.NetworkClientFactory

object NetworkManager {

    private var client: NetworkClientFactory? = null

    private val config: ApiConfig = ApiConfig()

    val dnsResolver = DnsResolver

    /**
     * Synchronized so concurrent callers build only one client.
     */
    @Synchronized
    fun getClient(): NetworkClient {
        if (client == null) {
            client = NetworkClientFactory.create(config)
        }
        return client!!
    }
}
