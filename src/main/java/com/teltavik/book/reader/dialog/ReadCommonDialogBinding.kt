/*
 * Checks that an inflated dialog root holds the four required text views: content, negative,
 * positive and title. It then wraps the root in a LayoutBinding. The checks run in that order, and
 * the first missing view throws a NullPointerException that names its resource. A layout without
 * one of these views therefore fails when it is bound, not later when the view is used.
 */
package com.teltavik.book.reader.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltavik.book.reader.R
import detailbinding.LayoutBinding

object ReadCommonDialogBinding : (View) -> LayoutBinding {
  override fun invoke(rootView: View): LayoutBinding {
    if (rootView.findViewById<AppCompatTextView?>(R.id.content) == null) {
      val missingId: String = rootView.resources.getResourceName(R.id.content)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    if (rootView.findViewById<AppCompatTextView?>(R.id.negative) == null) {
      val missingId: String = rootView.resources.getResourceName(R.id.negative)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    if (rootView.findViewById<AppCompatTextView?>(R.id.positive) == null) {
      val missingId: String = rootView.resources.getResourceName(R.id.positive)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    if (rootView.findViewById<AppCompatTextView?>(R.id.title) == null) {
      val missingId: String = rootView.resources.getResourceName(R.id.title)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    // The cast throws ClassCastException if the root is any view type other than ConstraintLayout,
    // even after all four checks pass.
    return LayoutBinding(rootView as ConstraintLayout)
  }
}
