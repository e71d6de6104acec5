/*
 * Same design as LongTermCache, but with a three-hour fallback: ttlMillis is bookTTL when
 * positive, or else 10,800,000 ms, which is stored as 10800 seconds. Because both caches read the
 * same bookTTL, a positive value gives them equal lifetimes. Missing keys read as an empty string.
 */
package app.zendevo

import app.kvcache.ZoneCache
import com.teltavik.book.base.ui.dialog.InitTask
import app.remoteconfig.RemoteSettings
import kvstore.KeyValueStore

object ShortTermCache: ZoneCache {
    @JvmField
    val store: Lazy<KeyValueStore> = lazy { InitTask(3).invoke() as KeyValueStore }

    @JvmField
    var ttlMillis: Int = 1000 * 3600 * 3

    init {
        val remoteSettings: RemoteSettings = RemoteSettings

        ttlMillis = if (remoteSettings.cacheConfig2.bookTTL > 0) {
            remoteSettings.cacheConfig2.bookTTL
        } else {
            1000 * 3600 * 3
        }
    }

    override fun putString(key: String, value: String) {
        store.value.put(ttlMillis / 1000, key, value)
    }

    override fun getString(key: String): String {
        return store.value.get(key) ?: ""
    }

    override fun remove(key: String) {
        store.value.remove(key)
    }
}
