package analytics

import com.teltavik.book.base.ConfigInit

internal object ProviderConfig {
    /**
     * Built on first use rather than when the class loads.
     */
    val config by lazy {
        ConfigInit()
    }
}
