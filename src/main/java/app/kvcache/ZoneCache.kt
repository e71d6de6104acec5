/*
 * String key-value store contract: put, get and remove one value per key.
 */
package app.kvcache

/**
 * CacheStore picks the implementation per source through storeFor.
 */
interface ZoneCache {
    fun putString(key: String, value: String)
    fun getString(key: String): String
    fun remove(key: String)
}
