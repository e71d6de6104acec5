package config

import app.book.api.BooksResult
import cache.keys.CachePolicy

class HomeMayLikeBooksConfig(val filled: Boolean = true, val prefetch: Boolean = false) :
    CachePolicy() {
    // filled: query the network even after a cached list; prefetch: skip the cache read.
    val enabled get() = filled
    val visible get() = prefetch

    private val tag = "HomeMayLikeBooksConfig"
    override fun cacheKey(): String {
        return tag
    }

    override fun isValid(data: Any): Boolean {
        // Data must be a BooksResult or the cast throws; an empty books list reports no items.
        return (data as BooksResult).books.isNotEmpty()
    }
}
