/*
 * Checks URLs against a HostWhitelist: the domain extracted by StreamUtil is looked up in hostSet,
 * and the URI host in pendingHosts. A shared instance is built lazily through
 * ServiceDependencyFactory(4).
 */
package app.url

import com.teltavik.book.base.push.manager.ServiceDependencyFactory
import com.teltavik.book.login.fragment.MultiActionFunction
import com.evdetro.framework.core.utils.StreamUtil

import campaign.HostWhitelist

import java.net.URI

class UrlMatcher(val config: HostWhitelist) : UrlFilter {

    companion object {
        var loginFragment: MultiActionFunction? = null

        val instance: UrlMatcher by lazy { ServiceDependencyFactory(4).invoke() as UrlMatcher }
    }

    override fun isUrlAllowed(url: String): Boolean = config.hostSet.contains(StreamUtil.getDomainName(url))
    /**
     * A malformed URL is looked up as an empty host.
     */
    override fun isHostAllowed(url: String): Boolean = config.pendingHosts.contains(try {
        URI(url).host
    } catch (e: Exception) {
        ""
    })
}
