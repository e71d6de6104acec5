/*
 * Binds a search view's root to its results list: bind looks the list up among the root's children
 * and fails when it is absent.
 */
package td

import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.teltavik.book.base.ui.CommonRecyclerView
import com.teltavik.book.story.R

/**
 * Binding of view_search_books (merged into SearchBooksView): the results list.
 */
class SearchBooksBinding(private val rootView: View, val bookRecyclerView: CommonRecyclerView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): SearchBooksBinding {
            // A missing list throws at bind time instead of surfacing later as a null list.
            val list = ViewBindings.findChildViewById<CommonRecyclerView>(rootView, R.id.book_recycler_view)
                ?: throw NullPointerException("Missing required view with ID: book_recycler_view")
            return SearchBooksBinding(rootView, list)
        }
    }
}
