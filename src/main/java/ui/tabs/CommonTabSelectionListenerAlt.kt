/*
 * Mirrors TabLayout selection into a CommonTabLayout. A selected tab's position, or 0 when the tab
 * is null, becomes cacheCurrentItem before the tab is rebound as selected. Unselected tabs are
 * rebound plainly, and reselection is ignored.
 */
package ui.tabs

import com.google.android.material.tabs.TabLayout
import com.teltavik.book.base.ui.tab.CommonTabLayout

class CommonTabSelectionListenerAlt(val tabLayout: CommonTabLayout,
    val reselectFlag: Boolean,
)   : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val position = tab?.position ?: 0
        tabLayout.cacheCurrentItem = position
        tabLayout.bindTabItem(tab, true, null, reselectFlag)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tabLayout.bindTabItem(tab, false, null, reselectFlag)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
