/*
 * Sets up each tab for a TabLayoutMediator by inflating the given layout as its custom view and
 * passing the position, the selection state and that view to the binder.
 */
package com.teltavik.book.base.kts

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.teltavik.book.story.main.explore.CategoryTextBinder

class CustomTabConfigurator(
    private val customViewLayout: Int,
    private val tabCallback: CategoryTextBinder,
    private val viewPager: ViewPager2
) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // 设置自定义的布局
        tab.setCustomView(customViewLayout)

        // 将 tab 的位置和选中状态传递给回调
        val isSelected = viewPager.currentItem == position
        // Selection is judged once, when the tab is configured.
        tabCallback.invoke(position, isSelected, tab.customView)
    }
}
