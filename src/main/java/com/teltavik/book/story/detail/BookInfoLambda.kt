package com.teltavik.book.story.detail

import com.airbnb.mvrx.withState
import com.teltavik.book.base.share.book.FragmentCallback as UpdateAvatarEffect
import app.binding.BookInfoBinding

/**
 * kind 0 needs a non-null binding or the !! throws; other kinds open all comments from the
 * current detail state (case 5 of FragmentCallback).
 */
class BookInfoLambda(private val kind: Int, private val fragment: BookInfoFragment) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {

                (fragment.binding!! as BookInfoBinding).recyclerView.setHasFillData(true)
            }
            // the header's add-to-library button
            1 -> fragment.viewModel.dispatch(BookDetailAction.CollectBook(fragment.recId))
            else -> {

                withState(fragment.viewModel, UpdateAvatarEffect(fragment, 5))
            }
        }
    }
}
