/*
 * Reports selection changes to the binder, true for selected and false for unselected, along with
 * the tab's custom view. Reselection is ignored, and a null tab reports position 0.
 */
package com.teltavik.book.base.kts

import com.google.android.material.tabs.TabLayout
import com.teltavik.book.story.main.explore.CategoryTextBinder

class TabSelectionListener(private val tabCallback: CategoryTextBinder) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tabCallback.invoke(tab?.position ?: 0, true, tab?.customView)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tabCallback.invoke(tab?.position ?: 0, false, tab?.customView)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
