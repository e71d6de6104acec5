/*
 * String cache over a lazily created key-value store whose entries expire after ttlMillis. The
 * init block replaces the 360000 initializer with bookTTL from remote settings when that is
 * positive, or else with 3,600,000 ms (one hour), which reaches the store as 3600 seconds. Missing
 * keys read as an empty string.
 */
package app.zendevo

import app.kvcache.ZoneCache
import com.teltavik.book.login.ServiceFactory
import app.remoteconfig.RemoteSettings
import kvstore.KeyValueStore

object LongTermCache: ZoneCache {
    @JvmField
    val store: Lazy<KeyValueStore> = lazy { ServiceFactory(4).invoke() as KeyValueStore }

    @JvmField
    var ttlMillis: Int = 360000

    init {
        val remoteSettings: RemoteSettings = RemoteSettings

        ttlMillis = if (remoteSettings.cacheConfig2.bookTTL > 0) {
            remoteSettings.cacheConfig2.bookTTL
        } else {
            1000 * 3600 * 1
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
