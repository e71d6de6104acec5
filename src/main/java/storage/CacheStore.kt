package storage

import app.cache.KeyValueStore
import app.remoteconfig.RemoteSettings
import com.teltavik.book.base.ui.dialog.InitTask

object CacheStore {

    val cacheStore: KeyValueStore by lazy {
        // Created on first access, not when the object loads.
        InitTask(3).invoke() as KeyValueStore
    }

    var cacheExpireMillis: Int = 10_800_000

    init {
        // A remote value of zero or less falls back to the default of 10,800,000 ms, which is
        // three hours.
        RemoteSettings.instance.let { remote ->
            cacheExpireMillis = if (remote.cacheConfig2.expireMillis > 0) remote.cacheConfig2.expireMillis else 10_800_000
        }
    }

    fun getString(key: String): String {
        return cacheStore.getString(key).orEmpty()
    }

    fun putString(key: String, value: String) {
        val settings = AppSettings()
        // Remember when the cached entries expire; the store itself takes the lifetime in seconds.
        settings.cacheLiveTime = System.currentTimeMillis() + cacheExpireMillis
        // The lifetime is passed in whole seconds, so 10,800,000 ms becomes 10,800; any leftover
        // milliseconds are dropped.
        cacheStore.putString(cacheExpireMillis / 1000, key, value)
    }
}
