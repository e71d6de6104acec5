/*
 * Cache policy keyed by a fixed string, so every instance shares one entry; the enabled and
 * visible flags play no part in the key or in validity.
 */
package config

import app.book.api.BooksResult
import cache.keys.CachePolicy

class LatestUpdateBooksConfig(val enabled: Boolean, val visible: Boolean) : CachePolicy() {

    private val tag = "LatestUpdateBooksConfig"
    override fun cacheKey(): String {
        return tag
    }

    override fun isValid(data: Any): Boolean {
        // Data must be a BooksResult or the cast throws; an empty books list reports no items.
        return (data as BooksResult).books.isNotEmpty()
    }
}
