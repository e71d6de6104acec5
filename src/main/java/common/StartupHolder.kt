/*
 * One shared lazy reference, null until set; @Volatile makes writes visible across threads.
 */
package common

/**
 * The startup that owns the URL matcher; AsyncInitOtherStartup registers itself here, and
 * UrlMatcher.instance reads it on first use.
 */
object StartupHolder {
    @Volatile
    var startupRef: Lazy<Any>? = null
}
