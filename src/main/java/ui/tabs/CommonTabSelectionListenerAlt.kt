package ui.tabs

import com.google.android.material.tabs.TabLayout
import com.teltavik.book.base.ui.tab.CommonTabLayout

class CommonTabSelectionListenerAlt(val tabLayout: CommonTabLayout,
    val reselectFlag: Boolean,
)   : TabLayout.d_2 {

    override fun a(tab: TabLayout.Tab?) {
        // The position is cached before rebinding; a null tab counts as 0 but is still passed on.
        val position = tab?.position ?: 0
        tabLayout.cacheCurrentItem = position
        tabLayout.bindTabItem(tab, true, null, reselectFlag)
    }

    override fun b(tab: TabLayout.Tab?) {
        tabLayout.bindTabItem(tab, false, null, reselectFlag)
    }
}
