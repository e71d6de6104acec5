/*
 * Confirm-click handler for a PayChapterDialog: it dismisses the dialog first, then calls
 * onConfirm on the dialog's listener.
 */
package com.teltavik.book.base.dialog;

import android.view.View;

import com.teltavik.book.reader.main.PayDialogListener;

public final class PayChapterClickListener implements View.OnClickListener {
    public final PayChapterDialog dialog;

    public PayChapterClickListener(PayChapterDialog payChapterDialog) {
        this.dialog = payChapterDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissDialog();
        // The listener is read after dismissal; when none is set, the click only closes the
        // dialog.
        PayDialogListener payDialogListener = this.dialog.listener;
        if (payDialogListener != null) {
            payDialogListener.onConfirm();
        }
    }
}
