/*
 * Passes CachePolicy's memory-cache pair straight through as interceptCache, computed again on
 * every call.
 */
package cacheconfig

import cache.keys.CachePolicy

/**
 * Cache interception as the recommend loaders name it: the memory cache of CachePolicy (first
 * element true when its second replaces the cache read).
 */
object CacheConfig {
    fun interceptCache(): Pair<Boolean, Any?> = CachePolicy.getMemoryCache()
}
