/*
 * Shows a channel-setup screen with two two-column grids, one of gender choices and one of book
 * categories, both filled from SelectChannelViewModel state. A category click toggles that
 * category in selectedItems by id and then hands the fragment to ClickActionHandler. A gender
 * click only redraws its grid. Skip sets channelSkip and opens the main fragment at once, while
 * next hands off to BookActionCallback and navigation waits for isSaved to become true.
 */
package com.teltavik.book.main.selectchannel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.teltavik.book.base.share.book.BookActionCallback
import com.teltavik.book.base.share.book.ClickActionHandler
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.main.MainActivity
import com.teltavik.book.strings.R
import com.evdetro.framework.core.utils.setThrottleClickListener
import app.main.layout.FragmentSelectChannelBinding
import app.prefs.UserProfileProvider
import ui.diff.SelectionPayloadDiffCallback
import ui.diff.SimpleDiffCallback
import app.home.list.MultiTypeListAdapter
import app.remoteconfig.BookCategorySelect
import app.remoteconfig.GenderSelectItem
import app.select.BookCategorySelectDelegate
import app.select.GenderSelectDelegate
import views.visible

class SelectChannelFragment : BaseFragment<FragmentSelectChannelBinding>() {
    val viewModel: SelectChannelViewModel by fragmentViewModel()
    val genderAdapter = MultiTypeListAdapter<GenderSelectItem>(SimpleDiffCallback())
    val tagAdapter = MultiTypeListAdapter<BookCategorySelect>(SelectionPayloadDiffCallback())
    /**
     * Typed Any, so only its BookCategorySelect entries reach selectedIds, in the order they were
     * picked.
     */
    val selectedItems = ArrayList<Any>()
    /** Ids of the chosen categories. */
    val selectedIds get() = selectedItems.filterIsInstance<BookCategorySelect>().map { it.category.categoryId }

    /** The category list's adapter, for rows built as Any. */
    @Suppress("UNCHECKED_CAST")
    val adapter get() = tagAdapter as MultiTypeListAdapter<Any>
    val tagBinder = BookCategorySelectDelegate { item ->
        // A click chooses the category or, when chosen, drops it; the grid then shows the choice (ClickActionHandler 3).
        if (!selectedItems.removeAll { it is BookCategorySelect && it.category.categoryId == item.category.categoryId }) selectedItems.add(item)
        withState(viewModel) { ClickActionHandler(this, 3).invoke(it) }
    }

    val genderBinder = GenderSelectDelegate { item ->
        genderAdapter.notifyDataSetChanged() // the delegate stores the choice; every cell shows it again
    }

    override fun initView() {
        // Binds to the view that is already inflated, so this must run after the view exists.
        val binding = FragmentSelectChannelBinding.bind(requireView())
        val window = requireActivity().window
        setImmersiveLayout(window, binding.topBar, true)
        genderAdapter.register(GenderSelectItem::class.java, genderBinder)
        binding.genderList.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = genderAdapter
        }
        tagAdapter.register(BookCategorySelect::class.java, tagBinder)
        binding.tagsList.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = tagAdapter
        }
        binding.tvRight.text = getString(R.string.skip)
        binding.tvRight.visible()
        // Skipping stores the skip flag and opens the main page without a selection.
        binding.tvRight.setThrottleClickListener {
            UserProfileProvider().channelSkip = true
            (requireActivity() as MainActivity).showMainFragment()
        }
        binding.title.text = getString(R.string.set_channel_title)
        // Saves the chosen gender (-1 when none) and the chosen categories' ids.
        binding.next.setThrottleClickListener { BookActionCallback(this, 1).invoke(it) }
    }

    override fun onVisibleChanges(visible: Boolean) {
        // Runs on every change, when hiding as well as when showing, so InitAction can be sent
        // several times.
        viewModel.handleAction(SelectChannelAction.InitAction)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSelectChannelBinding {
        return FragmentSelectChannelBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        // Each subscription needs its own UniqueOnly key; with it, a value already delivered is
        // not sent again when the view is recreated.
        viewModel.onEach(SelectChannelState::genderList, deliveryMode = UniqueOnly("select_channel_gender")) {
            genderAdapter.submitList(ArrayList<GenderSelectItem>().apply { addAll(it) }) // a list adapter takes no setList
        }
        viewModel.onEach(SelectChannelState::tagList, deliveryMode = UniqueOnly("select_channel_tag")) {
            // A new list is built each time, because a ListAdapter ignores a submitted list that
            // is the same instance as its current one.
            tagAdapter.submitList(ArrayList<BookCategorySelect>().apply { addAll(it) })
        }
        viewModel.onEach(SelectChannelState::isSaved, deliveryMode = UniqueOnly("select_channel_save")) {
            // Only a true value navigates; false leaves the screen as it is.
            if (it) {
                (requireActivity() as MainActivity).showMainFragment()
            }
        }
    }
}
