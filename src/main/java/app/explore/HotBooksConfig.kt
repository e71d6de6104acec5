/*
 * Cache policy for hot-book results: keys combine type and category id, type 1 is primary, and
 * empty book lists are invalid.
 */
package app.explore

import app.book.api.BooksResult
import cache.keys.CachePolicy

class HotBooksConfig(cateId: String, val type: Int) : CachePolicy() {
    val categoryId = cateId
    val cacheKeyPrefix = "ExploreHotBooksConfig"
    override fun isPrimary() = type == 1
    override fun isValid(data: Any): Boolean = (data as BooksResult).books.isNotEmpty()

    override fun cacheKey(): String {
        return cacheKeyPrefix + "_" + type + "_" + categoryId

    }
}
