/*
 * Builds, configures and shows a CommonDialog in one call, returning it so the caller can close it
 * later.
 */
package com.teltavik.book.base.dialog

import androidx.fragment.app.FragmentActivity

/** Shows a [CommonDialog] that [builder] fills in. */
object DialogHelper {
    /** [cancelable]: a touch outside or back closes the dialog. */
    fun show(activity: FragmentActivity, builder: (CommonDialog.Builder) -> Unit, cancelable: Boolean): CommonDialog {
        val dialog = CommonDialog.Builder().apply {
            outsideCancelable = cancelable
            fullScreen = cancelable
            // builder runs last, so it can override both flags set from cancelable.
            builder(this)
        }.build()
        dialog.showIn(activity.supportFragmentManager)
        return dialog
    }
}
