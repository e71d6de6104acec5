/*
 * Builds the main screen: a ViewPager2 that cannot be swiped, whose pages and bottom tabs both
 * come from TabConfig, plus a continue-read bar. An observer selects a tab whenever the shared
 * MainViewModel emits an index. The binding lives from onCreateView to onDestroyView, and
 * onViewCreated and selectTab both return early without it. Tab selection is always posted to the
 * tab layout rather than applied at once.
 */
package com.teltavik.book.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.activityViewModel
import com.google.android.material.tabs.TabLayoutMediator
import app.main.layout.HomeTabsBinding
import app.tab.TabConfig

/**
 * 主页：底部 Tab 切换首页、探索、书架、我的；MainViewModel 的 countEvent 指定要选中的 Tab
 */
class MainFragment : Fragment(), MavericksView {

    /**
     * The view model is scoped to the activity, so other fragments of the same activity emit into
     * the same countEvent.
     */
    private val mainViewModel: MainViewModel by activityViewModel()

    var binding: HomeTabsBinding? = null

    override fun invalidate() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val tabsBinding = HomeTabsBinding.inflate(inflater, container, false)
        binding = tabsBinding
        return tabsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabsBinding = binding ?: return
        // One tabs list feeds the adapter, the titles and the icons, so page n and tab n always
        // describe the same entry.
        val tabs = TabConfig(requireContext()).tabs
        // 页面只随 Tab 切换，不可左右滑动
        tabsBinding.viewPager.isUserInputEnabled = false
        // Each page is built by the tab entry at its position, and the pages are owned through
        // this fragment's lifecycle.
        tabsBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size

            override fun createFragment(position: Int): Fragment = tabs[position].createFragment()
        }
        // attach comes after the adapter is set, because the mediator needs an adapter present
        // when it attaches.
        TabLayoutMediator(tabsBinding.tabLayout, tabsBinding.viewPager) { tab, position ->
            tab.text = tabs[position].displayName
            // A tab whose icon is null shows text only.
            tabs[position].icon?.let { tab.setIcon(it) }
        }.attach()
        // The continue-read bar offers the last book read, at the chapter the reader saved.
        tabsBinding.continueReadView.book = app.tab.ServiceLocator.storyService.telraLio
        // 深链等指定的 Tab 在 TabLayout 布局后选中
        mainViewModel.countEvent.observe(viewLifecycleOwner) { index ->
            tabsBinding.tabLayout.post(TabSelectRunnable(tabsBinding, index))
        }
    }

    /** Selects the bottom tab at [page], once the tab layout has laid out. */
    fun selectTab(page: Int) {
        val tabsBinding = binding ?: return
        tabsBinding.tabLayout.post(TabSelectRunnable(tabsBinding, page))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views, since the fragment itself can outlive them.
        binding = null
    }
}
