/*
 * Wraps one captured UI object and a case number as a no-argument function. Each invoke casts the
 * object to the type its case expects and performs one view action. A type mismatch throws
 * ClassCastException at the cast. Cases 0 to 9 act through side effects and return Unit. The
 * fallback branch instead returns a newly built CookieStore tied to the holder's MMKV namespace.
 */
package app.dispatch

import com.teltavik.book.base.DeeplinkRouter
import com.teltavik.book.reader.main.BookReaderFragment
import com.teltavik.book.story.category.BookCategoryAction
import com.teltavik.book.story.category.fragment.BookCategoryFragment
import com.teltavik.book.story.detail.BookDetailAction
import com.teltavik.book.story.detail.BookInfoFragment
import com.teltavik.book.story.detail.comment.CommentAction
import com.teltavik.book.story.detail.comment.fragment.CommentFragment
import com.teltavik.book.story.main.bookshelf.fragment.BookShelfListFragment
import com.teltavik.book.story.main.explore.ExploreAction
import com.teltavik.book.story.main.explore.category.ExplorePageFragment
import com.teltavik.book.story.main.home.recommend.tag.InterestedTagView
import com.teltavik.book.story.tag.fragment.BookTagFragment
import com.teltavik.book.user.message.MessageEvent
import com.teltavik.book.user.message.MessageFragment
import com.teltavik.book.webview.DrateTixWebViewActivity
import com.tencent.mmkv.MMKV
import app.binding.CategoryBinding
import network.cookie.CookieStore
import session.SessionHolder

/**
 * Runs one of several captured view actions, picked by [caseId].
 */
class ViewActionDispatcher(
    val captured: Any,
    val caseId: Int,
) : () -> Any? {

    /**
     * Callers receive Unit for cases 0 to 9 and a CookieStore for any other number, so the value
     * matters only on the fallback path.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                val activity = captured as DrateTixWebViewActivity
                // Back steps through the web view's history first, and the activity finishes only
                // once no earlier page remains.
                if (activity.views.webView.canGoBack()) {
                    activity.views.webView.goBack()
                } else {
                    activity.finish()
                }
                Unit
            }
            1 -> {
                val readerFragment = captured as BookReaderFragment
                readerFragment.showReadMenu(false)
                Unit
            }
            2 -> {
                val binding = captured as BookCategoryFragment
                val viewModel = binding.viewModel
                // Takes the same category and title arguments as the GetBooksAction in
                // FunctionDispatcher case 3, but sends GetMoreBooksAction.
                viewModel.handleAction(
                    BookCategoryAction.GetMoreBooksAction(
                        binding.getCategory(),
                        binding.getTitle()
                    )
                )
                Unit
            }
            3 -> {
                val recId = captured as BookInfoFragment
                // A null bookId is replaced with "", so the refresh action is still dispatched.
                recId.viewModel.handleAction(
                    BookDetailAction.RefreshComment(
                        recId.bookId ?: ""
                    )
                )
                Unit
            }
            4 -> {
                val fragment = captured as CommentFragment
                // The non-null assertion throws NullPointerException when book is null, and in
                // that case no like action is sent.
                fragment.viewModel.handleAction(
                    CommentAction.LikeBookAction(
                        fragment.book!!.recId
                    )
                )
                Unit
            }
            5 -> {
                val requireActivity = captured as BookShelfListFragment
                // requireActivity throws if the fragment is detached. Otherwise the fixed deeplink
                // opens from the host activity.
                DeeplinkRouter.openDeeplink(requireActivity.requireActivity(), "ns://teltavik.com/main/activity?tab_index=0")
                Unit
            }
            6 -> {
                val fragment = captured as ExplorePageFragment
                // Sends the fragment's cateId with the literal 1 as the second argument.
                fragment.viewModel.handleAction(
                    ExploreAction.GetHotBooksAction(fragment.cateId, 1)
                )
                Unit
            }
            7 -> {
                val clickListener = captured as BookTagFragment
                (clickListener.binding as CategoryBinding).commonRecyclerView.hasFillData = true
                Unit
            }
            8 -> {
                val fragment = captured as MessageFragment
                fragment.viewModel.onAction(MessageEvent.Empty)
                Unit
            }
            9 -> {
                val onClickListener = captured as InterestedTagView
                // The safe call skips the retry when no callback is set.
                onClickListener.interestedBooksRetry?.invoke()
                Unit
            }
            else -> {
                val holder = captured as SessionHolder
                // The MMKV instance is assigned inside also, so the returned store already has its
                // storage. Stores built for the same namespace share one MMKV ID and therefore its
                // data.
                CookieStore().also { it.mmkv = MMKV.mmkvWithID(holder.namespace) }
            }
        }
    }
}
