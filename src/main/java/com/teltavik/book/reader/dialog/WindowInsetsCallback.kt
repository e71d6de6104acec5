/*
 * Pads the report dialog's root at the bottom by the keyboard's current height on each frame of a
 * keyboard animation.
 */
package com.teltavik.book.reader.dialog

import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps the report dialog's content above the soft keyboard while it slides in or out.
 */
class WindowInsetsCallback(val dialog: ReportBookChapterDialog) :
    WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        // Read on every frame, so the padding follows the keyboard; when the keyboard closes, the
        // value reaches 0 and the padding goes away.
        val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        // Left, top and right padding are set to 0 each time.
        dialog.binding.root.setPadding(0, 0, 0, imeBottom)
        return insets
    }
}
