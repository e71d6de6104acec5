package app.kvcache

import com.teltavik.book.base.network.cache.CacheZone
import com.tencent.mmkv.MMKV

import app.zendevo.LongTermCache
import app.zendevo.ShortTermCache

object CacheStore {

    /**
     * Only the BOOK zone is kept in LongTermCache; every other source goes to ShortTermCache.
     */
    fun storeFor(source: String): KeyValueStore = if (source == CacheZone.BOOK.getZone()) LongTermCache else ShortTermCache
    fun deepSet(source: String, key: String, value: String) {
        // 数据存储到本地
        storeFor(source).putString(key, value)
        // 更新缓存时间
        MMKV.mmkvWithID("drateTix.app").encode(key, System.currentTimeMillis())
    }

    /**
     * Reads from the store picked by the same source rule that deepSet writes to.
     */
    fun deepRead(source: String, key: String): String {
        return storeFor(source).deepRead(key)
    }

    fun remove(source: String, key: String) {
        storeFor(source).remove(key)
    }

    fun deepSet(value: Int, key: String) {
        MMKV.mmkvWithID("drateTix.app").encode(key, value)
    }

    fun readInt(): Int {
        return 0
    }

    fun deepRead(key: String): Long {
        return MMKV.mmkvWithID("drateTix.app").decodeLong(key)
    }
}
