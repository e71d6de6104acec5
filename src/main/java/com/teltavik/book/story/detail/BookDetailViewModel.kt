/*
 * Routes each BookDetailAction to a request launched through launchInViewModel, a reducer lambda
 * run against the current state with withState, or a direct setState. Like, like-more and comment
 * actions first check login; without it they navigate to the login route with the detail page as
 * the origin. The reducers read state, update it, and start coroutines on viewModelScope, so what
 * they do depends on the state at the moment the action is handled. Every service getter returns
 * the same lazily created BookHttpService, and commentContent holds the text that a comment post
 * sends.
 */
package com.teltavik.book.story.detail

import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.teltavik.book.base.BaseEffect
import com.teltavik.book.story.detail.BookDetailAction.*
import com.teltavik.book.base.launchInViewModel as launchRequest
import com.teltavik.book.login.export.LoginService
import com.teltavik.book.reader.main.CommentAddUpdater
import com.teltavik.book.reader.main.ReaderStateUpdater
import app.book.remote.BookHttpService
import com.teltavik.book.story.export.data.BookComment
import com.teltavik.book.user.export.data.UserInfo
import com.teltavik.book.user.export.data.WalletInfo
import com.teltavik.global.stat.RecommendFeedbackStatEvent
import com.teltavik.global.statistics.CommonEventValue
import com.evdetro.framework.core.mvi.MviViewModel
import com.evdetro.framework.core.utils.AppContext as AppUtils
import com.evdetro.framework.core.utils.LogUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.*
import network.ServiceCreator as HttpServiceDelegate
import router.ArouterNavigator
import share.ShareParams

class BookDetailViewModel(initialState: BookDetailState) :
    MviViewModel<BookDetailState, BookDetailAction, BaseEffect>(initialState), CoroutineScope {

  /**
   * SupervisorJob keeps one failed child coroutine from cancelling the others started from this
   * scope, and Dispatchers.IO is the default dispatcher for those coroutines.
   */
  private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
  /**
   * Delegating here means a bare launch inside the view model runs on scope's IO dispatcher and
   * job.
   */
  override val coroutineContext: CoroutineContext
    get() = scope.coroutineContext

  /** Lazily resolved HTTP service for book requests. */
  @get:JvmName("bookHttpServiceRef")
  internal val bookHttpService: BookHttpService by HttpServiceDelegate(BookHttpService::class.java)

  /** The same book service, under the names the request files use. */
  internal val bookHttpService2: BookHttpService
    get() = bookHttpService

  internal fun getBookHttpService(): BookHttpService = bookHttpService

  internal val bookService: BookHttpService
    get() = bookHttpService

  private val lazyService by lazy(ServiceProvider(0))

  /**
   * The service is resolved and cast on first use, so a wrong provider result only throws a
   * ClassCastException at the first login check.
   */
  private val loginService: LoginService by lazy { LoginServiceProvider().invoke() as LoginService }

  /**
   * This is the text sent when ReportBook is handled, so it must be set first; left empty, an
   * empty string is sent.
   */
  var commentContent = ""

  /** Handles a [BookDetailAction]. */
  override fun handleAction(action: BookDetailAction) {
    when (action) {
      is GetBookDetailData -> {
        // getBookDetailData builds the request block at once from the action's fields, and
        // launchRequest then runs it.
        launchRequest(
            block =
                getBookDetailData(
                    this,
                    action.bookId,
                    action.recId,
                    action.gender,
                    action.from
                )
        )
      }
      is CollectBook -> {
        // action.recId is passed as bookId; with no detail loaded, the reducer does nothing.
        withState(CollectBookReducer(viewModel = this, bookId = action.recId))
      }
      is LikeBook -> {
        if (loginService.isLogin(AppUtils.getContext())) {
          // The current likeStatus goes in as kind, and the reducer turns it into the opposite
          // status.
          withState(
              LikeBookReducer(
                  kind = action.likeStatus,
                  viewModel = this,
                  bookId = action.recId,
              )
          )
        } else {
          ArouterNavigator.getInstance()
              .build("/login/main")
              .withString("extra_from", "/book/detail")
              .navigation()
        }
      }

      /** Like more books */
      is LikeMoreBook -> {
        if (loginService.isLogin(AppUtils.getContext())) {
          // Kind 0 launches likeMoreBook with the state read here.
          withState(LikeActionHandler(this, 0))
        } else {
          ArouterNavigator.getInstance()
              .build("/login/main")
              .withString("extra_from", "/book/detail")
              .navigation()
        }
      }
      /** Load banner advertisement */
      is GetBannerAds -> {
        // Kind 0 loads banners through the activity and appends them to state.bannerAds through
        // AdListMerger.
        withState(SettingActionHandler(kind = 0, first = action.activity, second = this))
      }

      is ReportBook -> {
        if (loginService.isLogin(AppUtils.getContext())) {
          val stat = RecommendFeedbackStatEvent(CommonEventValue.Feedback.COMMENT)
          stat.itemIdKey.set(null)
          stat.recIdKey.set(null)
          stat.scoreKey.set(0)
          stat.typeKey.set(RecommendFeedbackStatEvent.Type.BOOK)
          stat.send()
          LogUtils.d(tag = "comment")
          postEffect(BookDetailEvent.Init)
          // Optimistically add a local comment authored by the current user
          val comment =
              BookComment(
                  commentId = System.currentTimeMillis(),
                  status = null,
                  createdAt = System.currentTimeMillis(),
                  score = 0f,
                  author =
                      UserInfo(
                          loginService.getUserId(),
                          loginService.getNickname(),
                          avatar = loginService.getAvatar(),
                          walletInfo = WalletInfo(0, 0))
              )
          // The local comment is added before the network call, so it shows at once; its commentId
          // and createdAt both come from the current time in milliseconds.
          withState(CommentAddUpdater(comment, this, 0L))
          // When no detail is loaded, orEmpty sends empty strings as the book and rec ids.
          val book = com.airbnb.mvrx.withState(this) { it.detailInfo }
          // This is a new scope with its own job, so the send is not tied to scope or
          // viewModelScope.
          CoroutineScope(Dispatchers.IO)
              .launch { sendComment(0L, commentContent, book?.bookId.orEmpty(), book?.recId.orEmpty()) }
        } else {
          ArouterNavigator.getInstance()
              .build("/login/main")
              .withString("extra_from", "/book/detail")
              .navigation()
        }
      }

      is ReportComment -> {
        viewModelScope.launch(Dispatchers.IO) { reportComment(action.commentId) }
      }

      /** Load more reviews */
      is LoadMoreComment -> {
        // action.bookId is passed in the commentId slot; the load runs only while hasMoreComment
        // is true.
        withState(LoadMoreCommentReducer(this, action.bookId))
      }

      is DismissBanner -> {
        ShareParams<Any>()
      }

      is RefreshComment -> {
        // isRequestComment is set before the refresh starts, so state shows a request in flight
        // while it runs.
        setState(StateReducer(0))
        launchRequest(
            block =
                refreshComment(
                    action.bookId,
                    this)
        )
      }

      is BindBook -> {
        // The book and recId are stored in state before bindBook runs.
        setState(
            ReaderStateUpdater(
                1,
                action.book,
                action.recId
            )
        )
        launchRequest(block = bindBook(action.book))
      }

      is QueryBookCollected -> {
        // query collected book
        viewModelScope.async(
            Dispatchers.IO,
            block = { queryBookCollectedAsync(action.bookId) }
        )
      }
    }
  }

  /** Mavericks factory for [BookDetailViewModel]. */
  companion object : MavericksViewModelFactory<BookDetailViewModel, BookDetailState> {
    override fun create(
        viewModelContext: ViewModelContext,
        state: BookDetailState
    ): BookDetailViewModel {
      return BookDetailViewModel(state)
    }

    override fun initialState(viewModelContext: ViewModelContext): BookDetailState {
      return BookDetailState()
    }
  }
}

/** The book service of [viewModel], as the comment requests reach it. */
internal fun getBookHttpService4(viewModel: BookDetailViewModel): BookHttpService =
    viewModel.bookHttpService
