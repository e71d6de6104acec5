package app.search.config

import cache.keys.CachePolicy
import com.teltavik.book.story.export.data.GetPopularBookResponse

class SearchPopularBooksConfig : CachePolicy() {
    override val enabled: Boolean = true
    override val configName: String = "SearchPopularBooksConfig"
    override fun isValidValue(data: Any?): Boolean {
        data as GetPopularBookResponse
        // A response with no trending books is rejected.
        return data.trendingBook.isNotEmpty()
    }
}
