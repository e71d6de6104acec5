/*
 * Shows the in-progress book downloads as a list driven by a Mavericks view model: taps, the
 * select bar, visibility changes, download manager broadcasts and the main screen's edit mode all
 * become DownloadAction dispatches to DownloadingViewModel. invalidate then redraws by submitting
 * state.books to the adapter. Edit state is shared with DownloadMainViewModel, reading its isEdit
 * and writing an empty-list flag to its editEvents.
 */
package com.teltavik.book.story.download.fragment.downloading

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.existingViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.base.BookDownloadManager
import com.teltavik.book.base.ui.setupRecycler
import com.teltavik.book.story.download.fragment.main.DownloadMainViewModel
import com.teltavik.book.story.download.fragment.main.DownloadMainState
import com.evdetro.framework.core.utils.setThrottleClickListener
import com.teltavik.book.reader.main.ReaderMultiLambda
import com.teltavik.book.story.detail.FragmentRefreshTask
import app.binding.DownloadedBinding
import app.home.recommend.BookItemDiffCallback
import download.DownloadAction
import download.DownloadBookItem
import kotlinx.coroutines.launch
import app.home.list.MultiTypeListAdapter
import androidx.viewbinding.ViewBinding

class DownloadingFragment() : BaseFragment<ViewBinding>() {
    /**
     * fragmentViewModel scopes this view model to the fragment, while existingViewModel takes the
     * activity's instance, which must already exist or Mavericks throws.
     */
    val viewModel: DownloadingViewModel by fragmentViewModel()
    private val mainViewModel: DownloadMainViewModel by existingViewModel()

    /**
     * BookItemDiffCallback lets submitList rebind only the rows whose items changed.
     */
    internal val adapter = MultiTypeListAdapter(BookItemDiffCallback())

    /**
     * The binding is typed as ViewBinding, so every use casts it to DownloadedBinding; inflating
     * another layout here would break those casts.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding = DownloadedBinding.inflate(inflater, container)

    override fun initView() {
        // a tap selects the row in edit mode, otherwise pauses or resumes its download
        adapter.register(DownloadBookItem::class.java, DownloadingAdapter(downloadingClick()))

        (binding as DownloadedBinding).recyclerView.run {
            // Pull-to-refresh reloads page 1; load-more asks for the page held in the state.
            setupRecycler(adapter, FragmentRefreshTask(this@DownloadingFragment, 3), {
                withState(viewModel, ReaderMultiLambda(this@DownloadingFragment, 2))
            }, false)
            (this@DownloadingFragment.binding as DownloadedBinding).selectBar.selectAllBtn.setThrottleClickListener { viewModel.dispatch(DownloadAction.ToggleSelectAll) }
            (this@DownloadingFragment.binding as DownloadedBinding).selectBar.deleteBtn.setThrottleClickListener { viewModel.dispatch(DownloadAction.DeleteBooks) }
        }

    }

    override fun onResume() {
        super.onResume()
        // Tell the main screen whether this list is empty
        mainViewModel.editEvents.setValue(adapter.currentList.isEmpty())
    }

    override fun onVisibleChanges(visible: Boolean) {
        (binding as DownloadedBinding).recyclerView.hideStatusViews()
        // Refreshes on both showing and hiding, since visible is not checked.
        viewModel.dispatch(DownloadAction.Refresh)
    }

    override fun initData() {
        viewModel.observeEvents()
        // Both observers are tied to the fragment's lifecycle; any status change reloads the whole
        // list.
        BookDownloadManager.downloadStatus.observe(this) {
            viewModel.dispatch(DownloadAction.Refresh)
        }
        // each stored chapter moves its row's progress; the last one moves the book to downloaded
        BookDownloadManager.downloadProgress.observe(this) { (book, index) ->
            viewModel.dispatch(DownloadAction.UpdateBook(book, index))
        }

        // The key includes this fragment's string form, so each instance gets its own subscription
        // id, and the block runs when isEdit changes.
        mainViewModel.onEach(DownloadMainState::isEdit, UniqueOnly("downloading_edit_$this")) { edit ->
            viewModel.dispatch(DownloadAction.SetEditMode(edit))
        }
    }

    /**
     * Mavericks calls this after state changes, and submitList diffs the new books against the
     * shown ones.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            adapter.submitList(state.books)
        }
    }
}
