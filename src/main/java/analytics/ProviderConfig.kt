/*
 * Lazily holds one shared DefaultEventInfo instance.
 */
package analytics

internal object ProviderConfig {
    val config by lazy {
        DefaultEventInfo()
    }
}
