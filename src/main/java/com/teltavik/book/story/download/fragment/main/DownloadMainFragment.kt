/*
 * Hosts a two-page download screen with a tab strip and a top-bar button that toggles edit mode.
 * Tapping the button calls the view model's edit(). That call flips isEdit in state and posts the
 * new flag on editEvents. invalidate re-reads state to set the button label. The editEvents
 * observer in initData turns pager swiping on or off.
 */
package com.teltavik.book.story.download.fragment.main

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.google.android.material.tabs.TabLayoutMediator
import ui.tabs.BaseTabPagerAdapter
import ui.tabs.CommonTabSelectionListener
import ui.tabs.DownloadTabConfigurator
import com.airbnb.mvrx.existingViewModel
import com.airbnb.mvrx.withState
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.story.download.fragment.downloaded.DownloadedFragment
import com.teltavik.book.story.download.fragment.downloading.DownloadingFragment
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.onClick
import databinding.FragmentDownloadMainBinding

class DownloadMainFragment : BaseFragment<FragmentDownloadMainBinding>() {
    /**
     * Activity-scoped Mavericks view model, so it is shared with whatever else in the activity
     * reads it rather than created per fragment.
     */
    val viewModel: DownloadMainViewModel by existingViewModel()
    private val pagerAdapter by lazy {
        PagerAdapter()
    }

    /**
     * Maps isEdit true to the cancel label and false to the edit label.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            binding.topBar.rightTextView.text = getString(if (state.isEdit) com.teltavik.book.strings.R.string.common_cancel else com.teltavik.book.strings.R.string.common_edit)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDownloadMainBinding.inflate(inflater, container, false)

    override fun initView() {
        setImmersiveLayout(requireActivity().window, binding.topBar, true)
        binding.topBar.rightTextView.run {
            isVisible = true
            // Starts with the edit label, matching the default isEdit false.
            text = context.getString(com.teltavik.book.strings.R.string.common_edit)
            setTextColor(AppContext.getColor(com.teltavik.book.base.R.color.color_999999))
            onClick {
                viewModel.edit()
            }
        }
        binding.viewPager.adapter = pagerAdapter
        // The mediator links each tab to the pager page at the same index. Its configurator is
        // handed the pager, tab layout and this fragment.
        TabLayoutMediator(
            binding.tabLayout.tabLayout,
            binding.viewPager,
            true,
            DownloadTabConfigurator(binding.viewPager, binding.tabLayout, this, false)
        ).attach()
        binding.tabLayout.tabLayout.addOnTabSelectedListener(CommonTabSelectionListener(binding.tabLayout, false))
    }

    override fun initData() {
        // Swiping between pages is locked while editing
        viewModel.editEvents.observe(this) { isEdit ->
            binding.viewPager.isUserInputEnabled = !isEdit
        }
    }

    /**
     * Pages are built with the activity's fragment manager and lifecycle.
     */
    inner class PagerAdapter :
        BaseTabPagerAdapter(requireActivity().supportFragmentManager, requireActivity().lifecycle) {
        override fun getItemCount() = 2

        /**
         * Position 0 shows downloaded items, and any other position, here only 1, shows downloads
         * in progress.
         */
        override fun createFragment(position: Int) =
            if (position == 0) DownloadedFragment() else DownloadingFragment()
    }
}
