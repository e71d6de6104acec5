/*
 * Cache policy under a fixed tag key that accepts cached data only when it is a BooksResult
 * holding at least one book.
 */
package config

import app.book.api.BooksResult
import cache.keys.CachePolicy

class ChoiceTagBooks(val visible:Boolean) : CachePolicy() {

    private val tag = "ChoiceTagBooks"
    override fun cacheKey(): String {
        return tag
    }

    val enabled: Boolean = true

    override fun isValid(data: Any): Boolean {
        return (data as BooksResult).books.isNotEmpty()
    }
}
