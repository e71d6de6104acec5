/*
 * Builds a TextItemBinding from a root view by finding the try_btn text view; a missing view
 * throws NullPointerException naming the resource id, and a root that is not a ConstraintLayout
 * fails the cast.
 */
package com.teltavik.book.base.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltavik.book.base.R
import databinding.TextItemBinding

internal object NetworkDialogBinding : (View) -> TextItemBinding {
	override fun invoke(root: View): TextItemBinding {
		val id = R.id.try_btn
		val v = root.findViewById<AppCompatTextView>(id)
			?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
		return TextItemBinding(root as ConstraintLayout, v)
	}
}
