/*
 * Cache policy for related-book lookups, keyed per book and accepting only a BooksResult with
 * non-empty books.
 */
package book.related

import app.book.api.BooksResult
import cache.keys.CachePolicy

/**
 * @description：同类书籍查询
 */
class RelatedBooksQuery(val bookId: String) : CachePolicy() {
    /**
     * For bookId "42" the key is "RelatedBooksConfig_42".
     */
    override fun cacheKey(): String = configName + "_" + bookId
    override fun isPrimary(): Boolean = true
    val configName: String
        get() = "RelatedBooksConfig"

    override fun isValid(data: Any): Boolean {
        val result = data as BooksResult
        return result.books.isNotEmpty()
    }
}
