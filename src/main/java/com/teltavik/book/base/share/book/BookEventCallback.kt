/*
 * Implements a second callback class that holds a captured owner and a `kind` number, and
 * dispatches the same way: each kind casts the owner and the argument, then either acts and
 * returns Unit or returns a new state. It serves the share dialog, the environment dialog, the
 * comment screen, downloads, recommendation tags, the profile entry and the book cover. Kind 6 is
 * a state reducer: the caller must use the returned UserState. Passing types that do not match the
 * kind throws ClassCastException.
 */
package com.teltavik.book.base.share.book

import com.alibaba.android.arouter.launcher.ARouter
import android.view.View
import com.teltavik.book.base.ENVState
import com.teltavik.book.base.share.data.ShareChannel
import com.teltavik.book.setting.dev.EnvChooseDialog
import com.teltavik.book.story.detail.comment.CommentState
import com.teltavik.book.story.detail.comment.activity.CommentActivity
import com.teltavik.book.story.databinding.FragmentCommentBinding
import com.teltavik.book.story.detail.comment.fragment.FillDataAction
import com.teltavik.book.story.detail.comment.fragment.CommentFragment
import com.teltavik.book.story.detail.view.BookDetailBottomView
import com.teltavik.book.story.download.fragment.downloaded.DownloadedFragment
import com.teltavik.book.story.download.fragment.downloaded.DownloadedState
import com.teltavik.book.story.export.data.BookTag
import com.teltavik.book.story.main.home.recommend.BookRecommendFragment
import com.teltavik.book.story.main.home.recommend.RecommendIntent
import com.teltavik.book.story.search.SearchHistoryItem
import com.teltavik.book.user.export.data.UserInfo
import com.teltavik.book.user.me.MeUserView
import com.teltavik.book.user.me.UserState
import kotlin.Unit
import download.DownloadAction
import com.teltavik.book.reader.main.view.cover.BookCoverPageView

/**
 * Click handlers and state observers of several screens, chosen by [kind].
 */
class BookEventCallback(@JvmField val target: Any, @JvmField val kind: Int) : Function1<Any?, Any?> {
  /**
   * The parameter shadows the `target` field, so the captured owner is always reached through
   * `this.target`.
   */
  override fun invoke(target: Any?): Any? {
    when(kind) {
      0 -> {
        target as View
        (this.target as ShareNormalBookDialog).shareBook(ShareChannel.FB, false)
        return Unit
      }
      1 -> {
        target as View
        (this.target as EnvChooseDialog).setEnv(ENVState.Test.state)
        return Unit
      }
      2 -> {
        target as CommentState
        val list = mutableListOf<Any>()
        // The top book is always the first row, followed by the comments in state order.
        list.add(target.topBook)
        list.addAll(target.comments)
        val _this = this.target as CommentFragment
        val binding = _this.binding as FragmentCommentBinding
        binding.commonRecyclerView.enableLoadMore = target.hasMore
        // Once the request has ended without comments, the row tells an error from an empty list.
        if (!target.isRequest && target.comments.isEmpty()) {
          // Example: a finished request with zero comments submits two rows, the top book and this
          // placeholder row carrying isError.
          list.add(SearchHistoryItem(target.isError))
        }
        // FillDataAction runs once the list has been committed.
        _this.adapter.submitList(list, commitCallback = FillDataAction(_this, 0))
        if (!target.isRequest) {
          // While a request is still running, the load state is left unchanged.
          binding.commonRecyclerView.applyLoadState(false, list.size)
        }
        binding.bottomCommentView.apply({
          val story = target.topBook
          story.also({
            // The bottom bar's like flag and like count mirror the top book on every state.
            like = it.isLike()
            likeCount = it.likeCount
          })
        })
        // The same top book is stored on both the fragment and its host activity. This assumes the
        // host activity is a CommentActivity.
        _this.book = target.topBook
        (_this.requireActivity() as CommentActivity).book = target.topBook
        return Unit
      }
      3 -> {
        target as DownloadedState
        (this.target as DownloadedFragment).viewModel.handleAction(DownloadAction.LoadMore(target.page))
        return Unit
      }
      4 -> {
        target as BookTag
        (this.target as BookRecommendFragment).viewModel.onAction(RecommendIntent.TagSelect(target))
        return Unit
      }
      5 -> {
        target as View
        val it = (this.target as MeUserView).user
        // With no user loaded the tap opens the login route; otherwise it opens the profile route.
        if (it == null) {
          ARouter.getInstance().build("/login/main").navigation()
        } else {
          ARouter.getInstance().build("/user/profile").navigation()
        }
        return Unit
      }
      6 -> {
        target as UserState
        // Acts as a reducer. It returns a copy of the incoming state with its user info replaced
        // by the captured value.
        return target.copy(userInfo = this.target as UserInfo)
      }
      7 -> {
        target as View
        val view = this.target as BookCoverPageView
        // A tap turns the page only while the page settings are enabled. Otherwise the click is
        // ignored.
        if (view.pageState.settings.enabled) {
          view.onPageChanged?.invoke()
        }
        return Unit
      }
      else -> {
        target as View
        (this.target as BookDetailBottomView).onCommentClick?.invoke()
        return Unit
      }
    }
  }
}
