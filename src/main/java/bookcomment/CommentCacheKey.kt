/*
 * Cache policy for one book's comment list, keyed per book, where only a non-empty comment list
 * counts as valid data.
 */
package bookcomment

import app.book.api.CommentListResponse
import cache.keys.CachePolicy

class CommentCacheKey(val bookId: String) : CachePolicy() {
    val enabled = true

    val alwaysRefresh get() = enabled

    val configName = "BookCommentConfig"

    override fun isValid(data: Any): Boolean {
        return (data as CommentListResponse).list.isNotEmpty()
    }

    override fun cacheKey(): String {
        // For bookId "42" this gives "BookCommentConfig_42".
        return "${configName}_$bookId"
    }
}
