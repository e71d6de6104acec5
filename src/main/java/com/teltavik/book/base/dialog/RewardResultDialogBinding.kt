/*
 * Checks that a root view holds the six views the reward result layout needs, in the order
 * content_layout, flSubBlock, header_iv, tvCancel, tvConfirm, tvTitle, throwing
 * NullPointerException for the first missing id. Only the FrameLayout is kept, wrapped with the
 * root in a FrameBinding.
 */
package com.teltavik.book.base.dialog

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltavik.book.base.R
import databinding.FrameBinding

private object RewardResultDialogBinding : (View) -> FrameBinding {
	override fun invoke(root: View): FrameBinding {
		val id = R.id.content_layout
		root.findViewById<ConstraintLayout>(id)
			?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
		// id1 is reused for each lookup, so the error message names whichever id just failed.
		var id1 = R.id.flSubBlock
		val v1 = root.findViewById<FrameLayout>(id1)
			?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id1)}")
		id1 = R.id.header_iv
		root.findViewById<AppCompatTextView>(id1)
			?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id1)}")
		id1 = R.id.tvCancel
		root.findViewById<AppCompatTextView>(id1)
			?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id1)}")
		id1 = R.id.tvConfirm
		root.findViewById<AppCompatTextView>(id1)
			?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id1)}")
		id1 = R.id.tvTitle
		root.findViewById<AppCompatTextView>(id1)
			?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id1)}")
		// The root must be a ConstraintLayout or the cast throws.
		return FrameBinding(root as ConstraintLayout, v1)
	}
}
