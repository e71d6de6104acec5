/*
 * Configures each download-screen tab for a TabLayoutMediator. onConfigureTab picks the compact
 * item layout when tabType is 0 and the match-parent layout for any other value. It marks the tab
 * selected when its position equals cacheCurrentItem, which the selection listeners keep current.
 * It then binds the tab with a title read from the fragment's strings.
 */
package ui.tabs

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.teltavik.book.base.R
import com.teltavik.book.base.ui.tab.CommonTabLayout
import com.teltavik.book.story.download.fragment.main.DownloadMainFragment

class DownloadTabConfigurator(pager: ViewPager2, val tabLayout: CommonTabLayout,
    val fragmentCallback: DownloadMainFragment?,
    val matchParent: Boolean,
)   : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val layout = if (tabLayout.tabType == 0) {
            R.layout.layout_common_tab_item
        } else {
            R.layout.layout_common_tab_item_match_parent
        }
        tab.setCustomView(layout)
        val isSelected = tabLayout.cacheCurrentItem == position
        // Title is null when the fragment is null, and bindTabItem receives that null.
        val title: String? = fragmentCallback?.run {
            // Position 0 gets the downloaded title, and every other position, including any beyond
            // 1, gets the downloading title.
            when (position) {
                0 -> getString(com.teltavik.book.strings.R.string.mine_download_manager_downloaded)
                else -> getString(com.teltavik.book.strings.R.string.mine_download_manager_downloading)
            }
        }
        tabLayout.bindTabItem(tab, isSelected, title, matchParent)
    }
}
