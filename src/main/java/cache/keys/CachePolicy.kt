package cache.keys

import com.teltavik.book.base.local.AppLocalConfigManager
import com.teltavik.book.base.network.cache.CacheZone

open class CachePolicy<T>() {

    open fun keySuffix(): String = ""

    /**
     * For example, country US, lang en and suffix v2 give US_en_v2; an empty suffix gives US_en.
     */
    fun localeKey(): String =
        AppLocalConfigManager.currentCountryLang.run { "${country}_${lang}" } + if (keySuffix().isNotEmpty()) "_${keySuffix()}" else ""

    open fun isCacheable(): Boolean = true
    open fun isValidValue(value: T): Boolean = true

    companion object {
        fun defaultZone(): String = CacheZone.DEFAULT.zone
        fun defaultPair(): Pair<Boolean, Any?> = Pair(false, null)
    }
}
