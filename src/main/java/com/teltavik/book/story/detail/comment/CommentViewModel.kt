/*
 * Runs the comment screen. handleAction turns each CommentAction into a state update, a request
 * started through a state lambda, or both. publishComment shows the Lottie animation, takes recId
 * from the bound top book (empty if none is bound), and calls commentBook. commentBook reports a
 * COMMENT stat and then launches sendComment. The result reaches the caller's callback on the main
 * thread.
 */
package com.teltavik.book.story.detail.comment

import app.book.remote.BookHttpService
import com.teltavik.book.base.BaseEffect
import com.teltavik.book.base.NavigationClickHandler
import com.teltavik.book.base.launchInViewModel
import com.teltavik.book.base.share.book.ClickActionHandler
import com.teltavik.book.main.selectchannel.SelectChannelReducer
import com.teltavik.book.main.selectchannel.SelectChannelUpdater
import com.teltavik.global.stat.RecommendFeedbackStatEvent
import com.teltavik.global.statistics.CommonEventValue
import com.evdetro.framework.core.mvi.MviViewModel
import network.ServiceCreator
import app.ui.showLottie
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.mvrx.withState
import com.evdetro.framework.core.coroutine.ThreadUtil
import com.teltavik.book.story.export.data.TelraLio

class CommentViewModel(initialState: CommentState) : MviViewModel<CommentState, CommentAction, BaseEffect>(initialState) {
    internal val bookHttpService by ServiceCreator(BookHttpService::class.java)

    fun commentBook(
        bookId: String,
        content: String,
        rating: Int,
        recId: String,
        callback: (Boolean, Int) -> Unit
    ) {
        // The stat is reported before the request is launched, so it is recorded even when sending
        // fails.
        RecommendFeedbackStatEvent(CommonEventValue.Feedback.COMMENT).apply {
            itemIdKey.set(bookId)
            recIdKey.set(recId)
            scoreKey.set(rating)
            typeKey.set(RecommendFeedbackStatEvent.Type.BOOK)
        }.report()
        // The ok flag and server code from sendComment are passed to callback unchanged.
        launchInViewModel(
            null,
            { SelectChannelUpdater(1)(it) },
            { sendComment(content, bookId, rating, recId) { ok, code -> callback.invoke(ok, code) } }
        )
    }

    /** The book being commented on, none until the top book is bound. */
    val book: TelraLio?
        get() = withState(this) { it.topBook }.takeIf { it.bookId.isNotEmpty() }

    /**
     * Posts the comment with the animation shown; callback gets (success, server code) on the
     * main thread.
     */
    fun publishComment(
        bookId: String?, rating: Float, content: String, progress: LottieAnimationView,
        callback: (Boolean, Int) -> Unit
    ) {
        progress.showLottie()
        // rating.toInt() drops the fraction, so 4.5 stars is sent as 4, and a null bookId is sent
        // as an empty string.
        commentBook(bookId.orEmpty(), content, rating.toInt(), book?.recId.orEmpty()) { ok, code ->
            ThreadUtil.runOnMainThread { callback(ok, code) }
        }
    }

    /**
     * RefreshComment and LoadMoreComment apply a reducer and then pass the state to a lambda that
     * starts the request. BindTopBook only sets state, and LikeBookAction only starts a request.
     */
    override fun handleAction(action: CommentAction) {
        when (action) {
            is CommentAction.RefreshComment -> {
                setState(NavigationClickHandler(6))
                withState(RefreshCommentLambda(this))
            }
            is CommentAction.LoadMoreComment -> {
                setState(SelectChannelReducer(1))
                withState(LoadMoreCommentLambda(this))
            }
            is CommentAction.BindTopBook -> {
                setState(ClickActionHandler(action.book, 5))
            }
            is CommentAction.LikeBookAction -> {
                withState(LikeBookLambda(this, action.recId))
            }
        }
    }
}
