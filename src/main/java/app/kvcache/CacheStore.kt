/*
 * Routes string cache reads and writes to a long-term store for the book zone and a short-term
 * store for every other source, and records a write timestamp per key in one named MMKV instance.
 * A separate key-value store, built lazily, holds entries whose lifetime comes from remote
 * settings. write, read and remove all choose their store through storeFor, so a key is found
 * again only when the same source is passed each time.
 */
package app.kvcache

import com.teltavik.book.base.network.cache.CacheZone
import com.tencent.mmkv.MMKV
import app.remoteconfig.RemoteSettings
import com.teltavik.book.base.ui.dialog.InitTask
import kvstore.KeyValueStore
import storage.AppSettings

import app.zendevo.LongTermCache
import app.zendevo.ShortTermCache

object CacheStore {

    /**
     * Built on first access by invoking InitTask(3) and casting the result; a different result
     * type throws ClassCastException.
     */
    val cacheStore: KeyValueStore by lazy {
        InitTask(3).invoke() as KeyValueStore
    }

    /**
     * Defaults to 10,800,000 ms, which is three hours; the init block replaces it only with a
     * positive remote bookTTL.
     */
    var cacheExpireMillis: Int = 10_800_000

    init {
        RemoteSettings.instance.let { remote ->
            cacheExpireMillis = if (remote.cacheConfig2.bookTTL > 0) remote.cacheConfig2.bookTTL else 10_800_000
        }
    }

    fun getString(key: String): String {
        return cacheStore.get(key).orEmpty()
    }

    fun putString(key: String, value: String) {
        val settings = AppSettings()
        // Remember when the cached entries expire; the store itself takes the lifetime in seconds.
        settings.cacheLiveTime = System.currentTimeMillis() + cacheExpireMillis
        // For example, 10,800,000 ms becomes 10,800 seconds; integer division drops any remainder
        // under one second.
        cacheStore.put(cacheExpireMillis / 1000, key, value)
    }

    fun storeFor(source: String): ZoneCache = if (source == CacheZone.BOOK.zone) LongTermCache else ShortTermCache
    fun write(source: String, key: String, value: String) {
        // 数据存储到本地
        storeFor(source).putString(key, value)
        // 更新缓存时间
        MMKV.mmkvWithID("drateTix.app").encode(key, System.currentTimeMillis())
    }

    /**
     * Reads from the store picked by the same source rule that write uses.
     */
    fun read(source: String, key: String): String {
        return storeFor(source).getString(key)
    }

    fun remove(source: String, key: String) {
        storeFor(source).remove(key)
    }

    fun savePage(value: Int, key: String) {
        MMKV.mmkvWithID("drateTix.app").encode(key, value)
    }

    fun beforeRequest(): Int {
        return 0
    }

    fun prepare(key: String): Long {
        // Reads back the timestamp that write recorded under this key in the same MMKV instance.
        return MMKV.mmkvWithID("drateTix.app").decodeLong(key)
    }
}
