/*
 * Runs one of several unrelated UI actions, chosen by the id fixed at construction and applied to
 * the captured target. The invoke argument is cast to whatever that branch expects, such as a
 * dynamic link, chapter text or a view state. Most branches act only through side effects and
 * return Unit. Ids 6 and 7 instead work as state reducers that return a copied state, and id 5
 * returns whatever the refresh layout call returns. Every id outside 0 to 11 falls to the
 * comment-click branch.
 */
package handler

import android.net.Uri
import app.binding.HomeListBinding
import app.book.api.BooksResult
import app.prefs.UserProfileProvider
import app.dispatch.FunctionDispatcher
import com.teltavik.book.base.DeeplinkRouter
import com.teltavik.book.base.router.SchemeFilterActivity
import com.teltavik.book.base.ui.dialog.ConfirmDialog
import com.teltavik.book.main.ContinueReadView
import com.teltavik.book.reader.main.BookReaderModel
import com.teltavik.book.reader.main.ChapterTextAction
import com.teltavik.book.setting.SettingsActivity
import com.teltavik.book.story.detail.view.BottomCommentView
import com.teltavik.book.story.download.fragment.downloading.DownloadingFragment
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.ChapterText
import com.teltavik.book.story.list.BookHomeListFragment
import com.teltavik.book.story.list.BookViewState
import com.teltavik.book.story.main.home.newtab.BookNewState
import com.teltavik.book.story.main.home.recommend.like.MayLikeBookView
import com.teltavik.book.story.search.SearchState
import download.DownloadAction
import java.net.URLDecoder
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import recommendlist.InterestedLoadingDelegate
import router.ArouterNavigator
import search.adapter.SearchErrorDelegate
import views.ViewVisibilityUtils

/**
 * target and p1 must match the types that the chosen branch casts them to; a mismatch throws
 * ClassCastException when invoke runs.
 */
class HttpRouteCallback(@JvmField val target: Any?, @JvmField val id: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    return when (id) {
      0 -> {
        // A null pending link does nothing and leaves the activity open.
        val pendingLink = p1 as PendingDynamicLinkData?
        if (pendingLink != null) {
          val deepLink = pendingLink.link
          val scheme = deepLink?.scheme ?: ""
          val host = deepLink?.host ?: ""
          val activity = target as SchemeFilterActivity
          // Links from the web host carry the real target in the "link" query parameter
          val uri = if (scheme.startsWith("http") && host == "www.reader-site.example") {
            // The parameter is URL-decoded before it is parsed; if the parameter is absent, uri
            // stays null and nothing is opened.
            deepLink?.getQueryParameter("link")?.let { Uri.parse(URLDecoder.decode(it, "UTF-8")) }
          } else {
            // Any other link falls back to the URI the activity was launched with, not to the
            // dynamic link itself.
            activity.intent.data
          }
          if (uri != null) {
            DeeplinkRouter.openDeeplink(activity, uri.toString())
            // The activity finishes only after a route has been opened.
            activity.finish()
          }
        }
        Unit
      }
      1 -> {
        val view = target as ContinueReadView
        // The view is hidden before the visibility listener is told and the entry is marked as
        // closed.
        ViewVisibilityUtils.hide(view.binding.root)
        view.continueReadViewVisibility?.invoke(false)
        UserProfileProvider.initialized = true
        Unit
      }
      2 -> {
        val remoteChapterText = p1 as ChapterText
        (target as BookReaderModel).setState(ChapterTextAction(1, remoteChapterText))
        Unit
      }
      3 -> {
        val activity = target as SettingsActivity
        val title = activity.getString(com.teltavik.book.strings.R.string.logout_dialog_title)
        val confirm = activity.getString(com.teltavik.book.strings.R.string.logout_dialog_btn_yes)
        val cancel = activity.getString(com.teltavik.book.strings.R.string.logout_dialog_btn_cancel)
        // The dialog gets an empty message, and its final callback is the invoke of a
        // FunctionDispatcher built for this activity with id 2.
        ConfirmDialog.Launcher.show(activity, title, "", confirm, cancel, null, null, FunctionDispatcher(activity, 2)::invoke)
        Unit
      }
      4 -> {
        (target as DownloadingFragment).viewModel.dispatch(DownloadAction.ToggleSelectAll)
        Unit
      }
      5 -> {
        val state = p1 as BookViewState
        // The !! throws if the fragment's binding has already been cleared.
        val binding = (target as BookHomeListFragment).binding!! as HomeListBinding
        val refreshLayout = binding.refreshLayout
        // A refreshing state refreshes the list; any other state loads more.
        if (state.isRefresh) refreshLayout.autoRefresh() else refreshLayout.autoLoadMore()
      }
      6 -> {
        val state = p1 as BookNewState
        val books = (target as BooksResult?)?.books
        // A null result or a null book list clears the trending list rather than keeping the old
        // one.
        state.copy(trendingStoryList = books ?: emptyList())
      }
      // The target string becomes the query, earlier results and the error flag are cleared, and
      // searching is set.
      7 -> (p1 as SearchState).copy(
        searchBooks = emptyList(),
        search = target as String,
        isSearching = true,
        isError = false
      )
      8 -> {
        val story = target as TelraLio
        // The book is passed both by id and as a parcelable, together with its recId.
        ArouterNavigator.getInstance().build("/book/detail")
          .withString("extra_book_id", story.bookId)
          .withParcelable("extra_book", story)
          .withString("extra_rec_id", story.recId)
          .navigation()
        Unit
      }
      9 -> {
        val view = target as MayLikeBookView
        val book = view.telraLio
        // With no bound book, or no listener, the click is ignored.
        if (book != null) {
          view.addLibClick?.invoke(book)
        }
        Unit
      }
      10 -> {
        (target as InterestedLoadingDelegate).interestedBooksRetry.invoke()
        Unit
      }
      11 -> {
        (target as SearchErrorDelegate).retry.invoke()
        Unit
      }
      else -> {
        (target as BottomCommentView).onCommentClick?.invoke()
        Unit
      }
    }
  }
}
