/*
 * Bundles HTTP client settings: a base URL picked from the stored environment (dev, test,
 * otherwise production), timeouts, connection limits, an error handler and the DNS resolver.
 */
package network

import com.teltavik.book.base.ENVState
import com.evdetro.framework.core.utils.LogUtils
import app.prefs.UserProfileProvider

class ApiConfig {

    /**
     * Evaluated once per instance; UserProfileProvider is created up to twice and the chosen URL
     * is logged.
     */
    val baseUrl =
        if (UserProfileProvider().currentEnv == ENVState.Dev.state) "http://dev-api.example/".also { LogUtils.d("http_config", "baseUrl $it") }
        else if (UserProfileProvider().currentEnv == ENVState.Test.state) "http://test-api.example/".also { LogUtils.d("http_config", "baseUrl $it") }
        else "https://api.example/".also { LogUtils.d("http_config", "baseUrl $it") }

    val connectTimeout:Long = 10000L
    val readTimeout:Long = 10000L
    val writeTimeout:Long = 10000L
    val callTimeout:Long = 10000L

    val maxRequests = 10
    val maxRequestsPerHost = 15
    val maxIdleConnections = 128

    val stateConfig = ApiErrorHandler()

    val dns = DnsResolver
}
