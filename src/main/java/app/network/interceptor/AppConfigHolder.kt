/*
 * Lazily computes the client info string once, from LazyValueProvider(3).
 */
package app.network.interceptor

import com.teltavik.book.base.LazyValueProvider

internal object AppConfigHolder {
    val CLIENT_INFO: Lazy<String> = lazy { LazyValueProvider(3).invoke() as String }
}
