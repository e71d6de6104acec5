/*
 * Keeps a CommonTabLayout in step with selection. Selecting a tab stores its position, or 0 for a
 * null tab, and rebinds it as selected. Unselecting rebinds it, and reselecting does nothing.
 */
package ui.tabs

import com.google.android.material.tabs.TabLayout
import com.teltavik.book.base.ui.tab.CommonTabLayout

class CommonTabSelectionListener(val tabLayout: CommonTabLayout,
    val reselectFlag: Boolean,
) : TabLayout.OnTabSelectedListener {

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
