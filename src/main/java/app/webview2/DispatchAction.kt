/*
 * Runs one of several fixed deferred tasks, chosen by an integer kind, against an untyped target
 * object. Each kind casts the target to the type it expects and either builds a value or triggers
 * a view-model action or stat report.
 */
package app.webview2

import app.stateview.ErrorStateView
import app.stateview.LoadingStateView
import app.stateview.StateView
import app.webview.bridge.JsBridge
import com.airbnb.mvrx.withState
import com.teltavik.book.reader.main.BookReaderFragment
import com.teltavik.book.reader.main.SynopsisDialogShower
import com.teltavik.book.story.detail.comment.CommentAction
import com.teltavik.book.story.detail.comment.fragment.CommentFragment
import com.teltavik.book.story.main.bookshelf.fragment.BookShelfListFragment
import com.teltavik.book.story.tag.TagAction
import com.teltavik.book.story.tag.fragment.BookTagFragment
import com.teltavik.book.webview.base.BaseWebView
import com.teltavik.global.stat.RecommendFeedbackStatEvent
import com.teltavik.global.statistics.CommonEventValue
import com.evdetro.framework.core.mvi.SdkInitializer

/**
 * The target must match the kind's expected type; a mismatch throws ClassCastException at invoke
 * time. Kind 0 returns a new bridge, kinds 1 to 4 return Unit, and any other kind returns a list
 * of state views.
 */
class DispatchAction(private val obj: Any, private val kind: Int) : (() -> Any) {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val jsBridge = JsBridge(obj as BaseWebView)
                jsBridge
            }

            // Shows the synopsis dialog through the view model's state, then reports a
            // view-synopsis feedback event tagged with the reader's book, recommendation, source
            // and gender values.
            1 -> {
                val bookReaderFragment = obj as BookReaderFragment
                withState(bookReaderFragment.viewModel, SynopsisDialogShower(bookReaderFragment, 1))
                val event = RecommendFeedbackStatEvent(CommonEventValue.Feedback.VIEW_SYNOPSIS)
                event.itemIdKey.setValue(bookReaderFragment.bookId)
                event.recIdKey.setValue(bookReaderFragment.recId)
                event.fromKey.setValue(bookReaderFragment.from)
                event.genderKey.setValue(bookReaderFragment.gender)
                event.typeKey.setValue(RecommendFeedbackStatEvent.Type.BOOK)
                event.report()
                Unit
            }


            // Asks the comment view model to load the next page.
            2 -> {
                val commentFragment = obj as CommentFragment
                commentFragment.viewModel.handleAction(CommentAction.LoadMoreComment)
                Unit
            }

            // Marks the shelf's list as already filled with data.
            3 ->{
                val fragment = obj as BookShelfListFragment
                fragment.binding.recyclerView.hasFillData = true
                Unit
            }

            // Requests the next, non-refresh page of books for the fragment's current tag.
            4 ->{

                val fragment = obj as BookTagFragment
                val viewModel = fragment.viewModel
                viewModel.onAction(
                        action = TagAction.GetBooksAction(
                                isRefresh = false,
                                tag = fragment.bookTag
                        )
                )
                Unit
            }
            else -> (obj as SdkInitializer).run { listOf<StateView>(ErrorStateView(config), LoadingStateView()) }
        }

    }

}
