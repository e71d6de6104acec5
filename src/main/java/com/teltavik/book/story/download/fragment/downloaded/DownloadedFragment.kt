package com.teltavik.book.story.download.fragment.downloaded

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.existingViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.base.local.location.ViewCallbacks
import com.teltavik.book.base.share.book.StateCallbacks
import com.teltavik.book.base.ui.setup
import com.teltavik.book.login.fragment.MultiActionFunction
import com.teltavik.book.story.download.fragment.main.DownloadMainState
import com.teltavik.book.story.download.fragment.main.DownloadMainViewModel
import com.teltavik.book.story.export.data.ListItem
import com.teltavik.book.story.main.bookshelf.BookShelfItem
import com.teltavik.book.strings.R
import com.evdetro.framework.core.utils.clicked
import download.DownloadAction
import app.bookshelf.BookShelfBookDelegate
import callback.ClickCallbacks
import app.binding.DownloadedBinding
import app.home.list.MultiTypeListAdapter
import app.home.recommend.BookItemDiffCallback

class DownloadedFragment : BaseFragment<ViewBinding>() {

    val viewModel: DownloadedView by fragmentViewModel()
    /**
     * This is the activity-scoped model, so the host activity must create it before this fragment
     * first uses it.
     */
    private val mainViewModel: DownloadMainViewModel by existingViewModel()
    private val adapter = MultiTypeListAdapter<ListItem>(BookItemDiffCallback())


    override fun observeState() {
        withState(viewModel, StateCallbacks(this, 6))
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return DownloadedBinding.inflate(inflater, container)
    }

    override fun initView() {
        adapter.register(BookShelfItem::class.java,
            BookShelfBookDelegate(BookItemClickListener(this, 0), getString(R.string.views)))
        (binding as DownloadedBinding).commonRecyclerView.setup(adapter, DeferredUiAction(this, 0), MultiActionFunction(this, 3))

        (binding as DownloadedBinding).selectBar.selectAllBtn.clicked(ClickCallbacks(this, 6))

        (binding as DownloadedBinding).selectBar.deleteBtn.clicked(ViewCallbacks(this, 6))

    }

    override fun onResume() {
        super.onResume()
        // Each time the fragment resumes, it passes to editEvents whether the shown list is
        // currently empty.
        mainViewModel.editEvents.j(adapter.currentList.isEmpty())
    }

    override fun onVisibleChanged(visible: Boolean) {
        // This refreshes on every visibility change, whether the fragment becomes visible or
        // hidden, because the flag is not checked.
        viewModel.download(DownloadAction.Refresh)

    }

    override fun observeViewEvents() {
        // The subscription key includes this instance, so each fragment instance gets its own
        // unique id and mirrors isEdit into its own model.
        mainViewModel.onEach(DownloadMainState::isEdit, UniqueOnly("downloaded_edit_$this")) {
            viewModel.download(DownloadAction.SetEditMode(it))
        }
    }

}
