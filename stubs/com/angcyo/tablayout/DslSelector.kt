// Stand-in for DslTabLayout's DslSelector (served only by JitPack): marks the tab at the current
// index selected and applies the tab colours.
package com.angcyo.tablayout

import android.widget.TextView

open class DslSelector(private val tabLayout: DslTabLayout) {
    /** Re-applies selection and text colours to every tab. */
    fun updateStyle() {
        val config = tabLayout.tabLayoutConfig
        for (i in 0 until tabLayout.childCount) {
            val child = tabLayout.getChildAt(i)
            val selected = i == tabLayout.currentItemIndex
            child.isSelected = selected
            if (child is TextView && config != null) {
                child.setTextColor(if (selected) config.tabSelectColor else config.tabDeselectColor)
            }
        }
    }
}
