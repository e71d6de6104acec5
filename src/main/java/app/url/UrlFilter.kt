/*
 * Contract for checking whether a URL, or the host within it, is allowed.
 */
package app.url

interface UrlFilter {
    fun isUrlAllowed(url: String): Boolean
    fun isHostAllowed(url: String): Boolean
}
