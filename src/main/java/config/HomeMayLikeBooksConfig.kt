package config

import app.book.api.BooksResult
import cache.keys.CachePolicy

class HomeMayLikeBooksConfig(val enabled: Boolean = true, val visible: Boolean = false) :
    CachePolicy() {

    private val tag = "HomeMayLikeBooksConfig"
    override fun cacheKey(): String {
        return tag
    }

    override fun isValid(data: Any): Boolean {
        // Data must be a BooksResult or the cast throws; an empty books list reports no items.
        return (data as BooksResult).books.isNotEmpty()
    }
}
