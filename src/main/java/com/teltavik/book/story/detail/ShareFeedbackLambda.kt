/*
 * Handles two jobs chosen by kind: kind 0 passes a list of TelraLio to applyList, and any other
 * kind opens the share dialog for the book detail and reports a share stat using fields read from
 * the fragment.
 */
package com.teltavik.book.story.detail

import com.teltavik.book.base.share.book.BaseShareBookDialog
import com.teltavik.global.stat.RecommendFeedbackStatEvent
import com.teltavik.global.statistics.CommonEventValue
import com.evdetro.framework.core.utils.ThreadUtils

/**
 * The return type is Any because kind 0 returns the result of applyList while other kinds return
 * Unit, so callers must know which kind they built.
 */
class ShareFeedbackLambda(private val kind: Int, private val target: Any) : Function1<BookDetailState, Any> {
    override fun invoke(state: BookDetailState): Any {
        return when (kind) {
            0 -> {
                applyList(target as ArrayList<com.teltavik.book.story.export.data.TelraLio>, state)
            }
            else -> {
                val fragment = target as BookInfoFragment
                // With no telraLio, nothing is posted to the UI thread, but the share event below
                // is still reported.
                state.detailInfo?.let {
                    // The dialog is handed to ThreadUtils.runOnUiThread with the detailInfo read
                    // from this state snapshot.
                    ThreadUtils.runOnUiThread { BaseShareBookDialog.ShareBookLauncher.show(it, fragment.childFragmentManager, fragment.shareListener) }
                }

                // The stat fields come from the fragment rather than from state, and the event is
                // reported on the thread that called invoke.
                RecommendFeedbackStatEvent(CommonEventValue.Feedback.SHARE).apply {
                    itemIdKey.set(fragment.bookId)
                    recIdKey.set(fragment.recId)
                    fromKey.set(fragment.from)
                    genderKey.set(fragment.gender)
                    typeKey.set(RecommendFeedbackStatEvent.Type.BOOK)
                }.report()
                Unit
            }
        }
    }
}
