package com.teltavik.book.story.detail

import com.airbnb.mvrx.e1_2
import com.teltavik.book.base.local.location.UpdateAvatarEffect
import app.binding.BookInfoBinding

/**
 * kind 0 needs a non-null binding or the !! throws; other kinds only post an effect.
 */
class BookInfoLambda(private val kind: Int, private val fragment: BookInfoFragment) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {

                (fragment.binding!! as BookInfoBinding).recyclerView.setHasFillData(true)
            }
            else -> {

                e1_2.a(fragment.viewModel, UpdateAvatarEffect(fragment, 5))
            }
        }
    }
}
