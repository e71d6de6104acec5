/*
 * Sends two actions in order: load book detail data built from the fragment and story, then
 * refresh comments for the same book id.
 */
package com.teltavik.book.story.detail

import com.teltavik.book.story.export.data.TelraLio

class SubmitBookInfoLambda(private val fragment: BookInfoFragment, private val story: TelraLio) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.run {
            val recId = fragment.recId
            val gender = fragment.gender
            val from = fragment.from
            // If bookId is null, this throws before either action is sent, and requireActivity
            // throws if the fragment is detached.
            val bookId = fragment.bookId!!
            val hostActivity = fragment.requireActivity()
            handleAction(BookDetailAction.GetBookDetailData(recId, gender, from, bookId, story, hostActivity))
        }
        fragment.viewModel.run { handleAction(BookDetailAction.RefreshComment(fragment.bookId!!)) }
    }
}
