/*
 * Builds an AlertDialog with the synopsis as its message and shows it at once.
 */
package com.teltavik.book.reader.main.view.synopsis

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Shows the book's synopsis over the reader; onDismiss runs however the dialog is closed.
 */
object SynopsisDialog {
    /**
     * A null intro shows an empty message. The dialog comes back already showing, so the caller
     * can keep it to dismiss it later.
     */
    fun showDialog(activity: Activity, intro: String?, onDismiss: () -> Unit): AlertDialog =
        AlertDialog.Builder(activity)
            .setMessage(intro.orEmpty())
            .setOnDismissListener { onDismiss() }
            .show()
}
