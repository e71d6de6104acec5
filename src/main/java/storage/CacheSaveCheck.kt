package storage

import app.kvcache.CacheStore
import cache.keys.CachePolicy
import com.teltavik.book.base.network.cache.CacheZone

/**
 * After a failed cache read, decides whether the fresh network result is written back under key
 * in zone: only policies that cache (isPrimary) write it.
 */
fun shouldSaveCache(zone: CacheZone, store: CacheStore, key: String, policy: CachePolicy): Boolean {
    return policy.isPrimary()
}
