/*
 * Pads the report dialog's root by the keyboard's bottom inset so its content stays above the soft
 * keyboard.
 */
package com.teltavik.book.reader.dialog

import android.os.Build
import android.view.View
import android.view.WindowInsets

class ReportDialogInsetsListener(val dialog: ReportBookChapterDialog) :
  View.OnApplyWindowInsetsListener {
  override fun onApplyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
    // WindowInsets.Type.ime exists only from API 30, so on older devices the padding is left
    // unchanged.
    if (Build.VERSION.SDK_INT >= 30) {
      val imeBottomPadding: Int = windowInsets.getInsets(WindowInsets.Type.ime()).bottom
      dialog.binding.inputContainer.height
      // Lift the dialog content above the soft keyboard.
      dialog.binding.root.setPadding(0, 0, 0, imeBottomPadding)
    }
    // The insets are returned unconsumed, so child views still receive them.
    return windowInsets
  }
}
