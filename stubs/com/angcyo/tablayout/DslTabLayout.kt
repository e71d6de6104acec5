// Stand-in for com.angcyo.tablayout.DslTabLayout (com.github.angcyo:DslTabLayout is served only by
// JitPack, not the registry): a row of tab views of which one is selected.
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class DslTabLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    var tabLayoutConfig: DslTabLayoutConfig? = DslTabLayoutConfig(this)
    var tabIndicator: DslTabIndicator = DslTabIndicator()
    var tabBorder: DslTabBorder? = DslTabBorder()
    val dslSelector: DslSelector = DslSelector(this)

    var currentItemIndex: Int = -1
        private set

    /** Selects the tab at [index]; an index outside the tabs is ignored. */
    @JvmOverloads
    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        if (index < 0 || index >= childCount || index == currentItemIndex) {
            return
        }
        currentItemIndex = index
        dslSelector.updateStyle()
    }
}
