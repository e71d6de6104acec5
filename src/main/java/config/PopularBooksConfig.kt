/*
 * Cache policy keyed by a fixed string, so every instance shares one entry; only visible comes
 * from the caller, while enabled is always true.
 */
package config

import app.book.api.BooksResult
import cache.keys.CachePolicy

class PopularBooksConfig(val visible: Boolean) : CachePolicy() {

    private val tag = "PopularBooksConfig"
    override fun cacheKey(): String {
        return tag
    }

    val enabled: Boolean = true
    override fun isValid(data: Any): Boolean {
        // Data must be a BooksResult or the cast throws; an empty books list reports no items.
        return (data as BooksResult).books.isNotEmpty()
    }
}
