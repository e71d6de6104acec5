/*
 * Cache policy for book-list results: primary only when variant is 1, and valid only when the
 * result holds books.
 */
package app.booktag

import app.book.api.BooksResult
import cache.keys.CachePolicy
import com.teltavik.book.story.export.data.BookTag

class BookTagConfig(private val tag: BookTag?, private val variant: Int) : CachePolicy() {
    val enabled: Boolean = true
    val name: String = "BookTagConfig"
    override fun isPrimary() = variant == 1
    /**
     * data must be a BooksResult, or the cast throws.
     */
    override fun isValid(data: Any) = !(data as BooksResult).books.isEmpty()
    /**
     * No tag gives "BookTagConfig_foryou"; tagId 7 gives "BookTagConfig_7".
     */
    override fun cacheKey(): String {
        val key = name
        return if (tag == null) {
            "${key}_foryou"
        } else {
            "${key}_${tag.tagId}"
        }
    }
}
