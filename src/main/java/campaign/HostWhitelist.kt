/*
 * Keeps a concurrent set of allowed host names and a separate, initially empty concurrent set of
 * pending hosts.
 */
package campaign

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class HostWhitelist {

    val hostSet: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())
    val pendingHosts: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())

    init {
        // Every instance starts with the non-empty entries of the shared default list.
        hostSet.addAll(defaultHosts.filter { it.isNotEmpty() })
    }

    companion object {
        val defaultHosts: ArrayList<String> = arrayListOf("reader-site.example", "app.example")
    }
}
