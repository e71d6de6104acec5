package cache.keys

import com.teltavik.book.base.local.AppLocalConfigManager
import com.teltavik.book.base.network.cache.CacheZone

open class CachePolicy() {

    open fun cacheKey(): String = ""

    /**
     * For example, country US, lang en and key v2 give US_en_v2; an empty key gives US_en.
     */
    fun localeKey(): String =
        AppLocalConfigManager.currentCountryLang.run { "${country}_${lang}" } + if (cacheKey().isNotEmpty()) "_${cacheKey()}" else ""

    open fun isPrimary(): Boolean = true
    open fun isValid(data: Any): Boolean = true
    fun memoryCache(): Pair<Boolean, Any?> = getMemoryCache()

    companion object {
        fun level(): String = CacheZone.DEFAULT.zone
        fun getMemoryCache(): Pair<Boolean, Any?> = Pair(false, null)
    }
}
