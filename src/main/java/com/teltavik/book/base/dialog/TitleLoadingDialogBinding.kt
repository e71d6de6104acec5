/*
 * Verifies that a root view contains the progress animation and the title text view, failing with
 * a NullPointerException that names the missing id, then wraps only the root, cast to
 * ConstraintLayout, in an EmptyBinding.
 */
package com.teltavik.book.base.dialog

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.teltavik.book.base.R
import databinding.EmptyBinding

private object TitleLoadingDialogBinding : (View) -> EmptyBinding {
	override fun invoke(root: View): EmptyBinding {
		val id = R.id.progress
		root.findViewById<LottieAnimationView>(id)
			?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
		val id1 = R.id.title
		root.findViewById<TextView>(id1)
			?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id1)}")
		return EmptyBinding(root as ConstraintLayout)
	}
}
