package app.kvcache

/**
 * CacheStore picks the implementation per source through storeFor.
 */
interface CacheStore2 {
    fun putString(key: String, value: String)
    fun getString(key: String): String
    fun remove(key: String)
}
