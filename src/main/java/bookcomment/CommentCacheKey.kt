package bookcomment

import app.book.api.CommentListResponse
import cache.keys.CachePolicy

class CommentCacheKey(val bookId: String) : CachePolicy<CommentListResponse>() {
    val enabled = true

    val configName = "BookCommentConfig"

    /**
     * An empty comments list is rejected as a valid value.
     */
    override fun isValidValue(data: CommentListResponse): Boolean {
        return data.comments.isNotEmpty()
    }

    /**
     * For bookId "42" this yields "BookCommentConfig_42".
     */
    override fun getKeySuffix(): String {
        return "${configName}_$bookId"
    }
}
