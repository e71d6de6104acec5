/*
 * Shows downloaded books as one page of the download screen, drawing DownloadedView state in
 * invalidate. Edit mode flows from the shared DownloadMainViewModel into this fragment's own view
 * model as SetEditMode. Each visibility change dispatches Refresh. On resume the fragment tells
 * the main view model whether the list is empty, through editEvents.
 */
package com.teltavik.book.story.download.fragment.downloaded

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.existingViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.teltavik.book.base.BaseFragment
import android.view.View
import com.teltavik.book.base.share.book.BookActionCallback
import com.teltavik.book.base.ui.setupRecycler
import com.evdetro.framework.core.utils.ViewUtils
import com.teltavik.book.login.fragment.MultiActionFunction
import com.teltavik.book.story.download.fragment.main.DownloadMainState
import com.teltavik.book.story.download.fragment.main.DownloadMainViewModel
import com.teltavik.book.story.main.bookshelf.BookShelfItem
import com.teltavik.book.strings.R
import download.DownloadAction
import app.bookshelf.BookShelfBookDelegate
import app.explore2.CoinRecordAdapterLambda
import app.binding.DownloadedBinding
import app.home.list.MultiTypeListAdapter
import app.home.recommend.BookItemDiffCallback

class DownloadedFragment : BaseFragment<ViewBinding>() {

    /**
     * This fragment-scoped view model holds the books, the hasMore paging flag, and the edit and
     * selection state that invalidate reads.
     */
    val viewModel: DownloadedView by fragmentViewModel()
    /**
     * existingViewModel needs the activity-level DownloadMainViewModel to exist already, and
     * DownloadManageActivity creates it in onCreate.
     */
    private val mainViewModel: DownloadMainViewModel by existingViewModel()
    val adapter = MultiTypeListAdapter<Any>(BookItemDiffCallback())


    /**
     * Shows the downloaded books; load-more follows hasMore, and the select bar shows only in edit
     * mode.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            val binding = binding as DownloadedBinding
            binding.recyclerView.enableLoadMore = state.hasMore
            binding.selectBar.root.visibility = if (state.isEdit) View.VISIBLE else View.GONE
            binding.selectBar.selectAllBtn.text = getString(
                if (state.selectAll) R.string.home_bookshelf_unselect_all else R.string.home_bookshelf_select_all
            )
            // A new ArrayList is submitted each time, so the adapter always receives a fresh list
            // object to diff, even when the books are unchanged.
            adapter.submitList(ArrayList<Any>(state.books))
            // The empty view is only decided once the request has finished.
            if (!state.isRequest) {
                binding.recyclerView.applyLoadState(false, state.books.size)
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return DownloadedBinding.inflate(inflater, container)
    }

    override fun initView() {
        // Each BookShelfItem row is drawn by BookShelfBookDelegate with the localized views label.
        adapter.register(BookShelfItem::class.java,
            BookShelfBookDelegate(BookItemClickListener(this, 0), getString(R.string.views)))
        (binding as DownloadedBinding).recyclerView.setupRecycler(adapter, { DeferredUiAction(this, 0)() }, MultiActionFunction(this, 3))

        ViewUtils.setClickListener((binding as DownloadedBinding).selectBar.selectAllBtn, CoinRecordAdapterLambda(this, 6))

        // The delete button asks for confirmation against the current selection (case 4).
        ViewUtils.setClickListener((binding as DownloadedBinding).selectBar.deleteBtn) {
            withState(viewModel, BookActionCallback(this, 4))
        }

    }

    override fun onResume() {
        super.onResume()
        // The value is true when the adapter's last submitted list is empty, for example with no
        // downloads yet, so the main view model learns whether this page has anything to edit.
        mainViewModel.editEvents.postValue(adapter.currentList.isEmpty())
    }

    override fun onVisibleChanges(visible: Boolean) {
        // The visible flag is not checked, so this refreshes both when the page is shown and when
        // it is hidden.
        viewModel.dispatch(DownloadAction.Refresh)

    }

    override fun initData() {
        // UniqueOnly delivers each isEdit value once per subscription id. The id embeds this
        // instance's toString, so each fragment instance keeps its own id.
        mainViewModel.onEach(DownloadMainState::isEdit, UniqueOnly("downloaded_edit_$this")) {
            viewModel.dispatch(DownloadAction.SetEditMode(it))
        }
    }

}
