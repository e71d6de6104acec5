/*
 * Builds a LottieBinding from an inflated root by finding the progress animation view, throwing
 * NullPointerException with the resource name if it is absent.
 */
package com.teltavik.book.base.dialog

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.teltavik.book.base.R
import databinding.LottieBinding

internal object LoadingDialogBinding : (View) -> LottieBinding {
	override fun invoke(root: View): LottieBinding {
		val id = R.id.progress
		val v = root.findViewById<LottieAnimationView>(id)
			?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
		// The cast throws ClassCastException unless the root is a ConstraintLayout.
		return LottieBinding(root as ConstraintLayout, v)
	}
}
