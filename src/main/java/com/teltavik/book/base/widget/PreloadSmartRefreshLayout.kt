/*
 * Declares a SmartRefreshLayout subclass that adds no behaviour of its own, so it inflates and
 * acts exactly like its base.
 */
package com.teltavik.book.base.widget

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class PreloadSmartRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : SmartRefreshLayout(context, attrs) {

}
