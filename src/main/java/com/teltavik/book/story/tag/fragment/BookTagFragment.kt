/*
 * Shows the books for the tag held by BookTagActivity in a paging recycler driven by
 * BookTagViewModel. initView registers the TelraLio binder and wires two recycler callbacks that
 * send GetBooksAction, the first with true and the second with false, and onVisibleChanges sends
 * the same action as the first. Each state change reaches initData through invalidate, which
 * submits the books to the adapter, sets load-more, and applies the load state once no request is
 * in flight. The tag is read from the activity on every access, so the fragment has to be attached
 * to a BookTagActivity.
 */
package com.teltavik.book.story.tag.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.base.ui.setupRecycler
import com.teltavik.book.reader.main.ReaderClickHandler
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.BookTag
import com.teltavik.book.story.tag.BookTagViewModel
import com.teltavik.book.story.tag.TagAction
import com.teltavik.book.story.tag.activity.BookTagActivity
import com.teltavik.book.strings.R
import com.evdetro.framework.core.utils.setThrottleClickListener
import app.telralio.TelraLioAdapter
import app.home.recommend.BookItemDiffCallback
import app.home.list.MultiTypeListAdapter
import app.binding.CategoryBinding
import app.dispatch.ViewActionDispatcher

class BookTagFragment : BaseFragment<ViewBinding>() {

    val viewModel: BookTagViewModel by fragmentViewModel()
    /**
     * Multi-type adapter that diffs the submitted list with BookItemDiffCallback and maps item
     * classes to registered binders.
     */
    private val controller = MultiTypeListAdapter<Any>(BookItemDiffCallback())

    override fun initData() {
        withState(viewModel) { state ->
            // The list goes to the adapter; load-more and the empty or error view follow the state.
            controller.submitList(state.books, commitCallback = ViewActionDispatcher(this, 7))
            (binding as CategoryBinding).commonRecyclerView.enableLoadMore = state.enableLoadMore
            // The status view is updated only after a request ends, using the error flag and the
            // book count, so it does not change while a load is still running.
            if (!state.isRequest) (binding as CategoryBinding).commonRecyclerView.applyLoadState(state.isError, state.books.size)
        }
    }

    /** Each state change redraws the list as initData first drew it. */
    override fun invalidate() = initData()

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return CategoryBinding.inflate(inflater, parent)
    }

    override fun initView() {
        setImmersiveLayout((requireActivity().window), (binding as CategoryBinding).topBar, true)
        (binding as CategoryBinding).topBar.setTitle(bookTag?.categoryName ?: getString(R.string.book_category_for_you))
        (binding as CategoryBinding).topBar.rightView.setThrottleClickListener { ReaderClickHandler(1)(it) }

        // Binder for TelraLio items in the mixed list.
        val binder = TelraLioAdapter()
        // The TelraLio binder must be registered before the recycler gets this adapter. The two
        // callbacks differ only in the GetBooks flag.
        controller.register(TelraLio::class.java, binder)
        (binding as CategoryBinding).commonRecyclerView.setupRecycler(controller, { viewModel.onAction(TagAction.GetBooksAction(true, bookTag)) }, { viewModel.onAction(TagAction.GetBooksAction(false, bookTag)) })
    }

    /**
     * Runs on every visibility change, whether visible is true or false: it hides the status views
     * and asks for books with the flag set to true.
     */
    override fun onVisibleChanges(visible: Boolean) {
        (binding as CategoryBinding).commonRecyclerView.hideStatusViews()
        viewModel.onAction(TagAction.GetBooksAction(true, bookTag))
    }

    /**
     * Computed on each access rather than cached. requireActivity throws when the fragment is
     * detached, and the cast fails under any other host activity.
     */
    val bookTag: BookTag?
        get() {
            return (requireActivity() as BookTagActivity).bookTag
        }
}
