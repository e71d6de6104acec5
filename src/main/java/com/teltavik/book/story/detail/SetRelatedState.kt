/*
 * A state reducer: applied to any state, it returns a copy whose related list is replaced with the
 * given books.
 */
package com.teltavik.book.story.detail

import com.teltavik.book.story.export.data.TelraLio
import java.util.ArrayList

// ---- reducer: 更新相关书推荐列表 ----
class SetRelatedState(
    private val relatedBook: ArrayList<TelraLio>
) : (BookDetailState) -> BookDetailState {
    override fun invoke(state: BookDetailState): BookDetailState =
        state.copy(relatedBook = relatedBook)
}
