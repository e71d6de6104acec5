/*
 * Three state reducers, each applying one copy to a list state chosen by caseId. They mark the
 * downloaded list, the comment list or the order list as requesting. A case id without a branch
 * returns Unit instead of a state.
 */
package com.teltavik.book.main.selectchannel

import com.teltavik.book.story.detail.comment.CommentState
import com.teltavik.book.story.download.fragment.downloaded.DownloadedState
import com.teltavik.book.user.order.OrderListState

/**
 * Case 4: the downloaded list is marked as requesting before a page loads.
 */
class SelectChannelNavigator(@JvmField val caseId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseId) {
        // p1 must be a DownloadedState, or the cast throws ClassCastException; copy flips only
        // isRequest.
        4 -> (p1 as DownloadedState).copy(isRequest = true)
        else -> Unit
    }
}

/**
 * Case 1: the comment list is marked as requesting before the next page loads.
 */
class SelectChannelReducer(@JvmField val caseId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseId) {
        // Only isRequest changes; the rest of the comment state carries over.
        1 -> (p1 as CommentState).copy(isRequest = true)
        else -> Unit
    }
}

/**
 * Case 1: error handler of the comment post, which only swallows the failure; case 4: the order
 * list is marked as requesting before it loads.
 */
class SelectChannelUpdater(@JvmField val caseId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseId) {
        // p1 must be an OrderListState for case 4, or the cast throws ClassCastException.
        4 -> (p1 as OrderListState).copy(isRequest = true)
        else -> Unit
    }
}
