package com.teltavik.book.main.selectchannel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.main.MainActivity
import com.teltavik.book.strings.R
import com.evdetro.framework.core.utils.setThrottleClickListener
import app.main.layout.ShelfBinding
import ui.diff.SelectionPayloadDiffCallback
import ui.diff.SimpleDiffCallback
import app.home.list.MultiTypeListAdapter
import app.remoteconfig.BookCategorySelect
import app.remoteconfig.GenderSelectItem
import app.select.BookCategorySelectDelegate
import app.select.GenderSelectDelegate
import views.visible

class SelectChannelFragment : BaseFragment() {
    val viewModel: SelectChannelViewModel by fragmentViewModel()
    val genderAdapter = MultiTypeListAdapter<GenderSelectItem>(diffItemCallback = SimpleDiffCallback())
    val tagAdapter = MultiTypeListAdapter<BookCategorySelect>(diffItemCallback = SelectionPayloadDiffCallback())
    val selectedItems = ArrayList<Any>()
    val tagBinder = BookCategorySelectDelegate { item ->
    }

    val genderBinder = GenderSelectDelegate { item ->
    }

    override fun initView() {
        val window = requireActivity().window
        binding<ShelfBinding> { window.setImmersiveLayout(topBar, true) }
        // Register the binder before the adapter is attached, so rows of this type can bind.
        genderAdapter.register(GenderSelectItem::class.java, genderBinder)
        binding<ShelfBinding> {
            genderList.apply {
                // Two-column grid.
                layoutManager = GridLayoutManager(context, 2)
                adapter = genderAdapter
            }
        }
        tagAdapter.register(BookCategorySelect::class.java, tagBinder)
        binding<ShelfBinding> {
            tagsList.apply {
                layoutManager = GridLayoutManager(context, 2)
                adapter = tagAdapter
            }
        }
        binding<ShelfBinding> {
            tvRight.text = getString(R.string.skip)
        }
        binding<ShelfBinding> { tvRight.visible() }
        binding<ShelfBinding> { tvRight.setThrottleClickListener { viewModel.handleAction(updateAvatarEffect(true)) } }
        binding<ShelfBinding> {
            title.text = getString(R.string.set_channel_title)
        }
        binding<ShelfBinding> { next.setThrottleClickListener { viewModel.handleAction(InputCodeEvent) } }
    }

    /**
     * Sends InitAction on every visibility change, shown or hidden; the flag is not checked.
     */
    override fun onVisibleChanged(visible: Boolean) {
        viewModel.handleAction(SelectChannelAction.InitAction)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return ShelfBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Each subscription has its own UniqueOnly id; reusing one id across these would make them
        // clash.
        viewModel.onEach(SelectChannelState::genderList, UniqueOnly("select_channel_gender")) {
            // Gives the adapter a fresh copy rather than the state's own list.
            genderAdapter.setList(ArrayList<GenderSelectItem>().apply { addAll(it) })
        }
        viewModel.onEach(SelectChannelState::tagList, UniqueOnly("select_channel_tag")) {
            tagAdapter.setList(ArrayList<BookCategorySelect>().apply { addAll(it) })
        }
        // Navigates only when isSaved is true; the cast requires the host activity to be
        // MainActivity.
        viewModel.onEach(SelectChannelState::isSaved, UniqueOnly("select_channel_save")) {
            if (it) {
                (requireActivity() as MainActivity).showMainFragment()
            }
        }
    }
}
