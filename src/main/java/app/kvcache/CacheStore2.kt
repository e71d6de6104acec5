package app.kvcache

/**
 * CacheStore picks the implementation per source through storeFor.
 */
interface KeyValueStore {
    fun putString(key: String, value: String)
    fun deepRead(key: String): String
    fun remove(key: String)
}
