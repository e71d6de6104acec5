/*
 * A vertical LinearLayoutCompat that inflates the menu layout into itself and keeps the resulting
 * MenuBinding.
 */
package com.teltavik.book.base.dialog

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.teltavik.book.base.R
import databinding.MenuBinding

class MenuView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defaultAttr: Int = 0) :
	LinearLayoutCompat(context, attributeSet, defaultAttr) {
	val binding: MenuBinding

	init {
		// inflate attaches layout_menu's children to this view, so bind must come after it to find
		// them.
		inflate(context, R.layout.layout_menu, this)
		binding = MenuBinding.bind(this)
		this.orientation = LinearLayoutCompat.VERTICAL
	}
}
