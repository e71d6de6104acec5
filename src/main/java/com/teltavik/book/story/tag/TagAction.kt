/*
 * User intents for the tag screen; GetBooksAction requests books and can ask for a refresh.
 */
package com.teltavik.book.story.tag

import com.teltavik.book.story.export.data.BookTag

sealed class TagAction {
    data class GetBooksAction(
        val isRefresh: Boolean,
        val tag: BookTag?,
    ) : TagAction()
}
