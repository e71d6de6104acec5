/*
 * Cache policy for popular books: cached data is valid only when it is a GetPopularBookResponse
 * with a non-empty trendingBook; any other type makes the cast throw.
 */
package app.search.config

import cache.keys.CachePolicy
import com.teltavik.book.story.export.data.GetPopularBookResponse

class SearchPopularBooksConfig : CachePolicy() {
    val enabled: Boolean = true
    val configName: String = "SearchPopularBooksConfig"
    override fun isValid(data: Any): Boolean {
        data as GetPopularBookResponse
        return data.trendingBook.isNotEmpty()
    }
}
