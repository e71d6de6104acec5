/*
 * Cache policy stored under key SubscribeConfig; isValid casts to ProductListResult, throwing on
 * other types, and rejects empty product lists.
 */
package app.subscribe

import cache.keys.CachePolicy
import com.teltavik.book.user.export.data.ProductListResult

class SubscribeConfigRule: CachePolicy() {
    @JvmField
    val configName = "SubscribeConfig"

    override fun cacheKey(): String {
        return configName
    }

    override fun isValid(value: Any): Boolean {
        val entity = value as ProductListResult
        return entity.products.isNotEmpty()
    }
}
