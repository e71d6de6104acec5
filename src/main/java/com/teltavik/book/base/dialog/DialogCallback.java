/*
 * Callback for one bottom-menu item: it passes its fixed position to the dialog's
 * menuClickListener, when one is set, then dismisses the dialog and returns Unit.
 */
package com.teltavik.book.base.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogCallback implements Function1 {
    public final BottomMenuDialog dialog;
    public final int position;

    public DialogCallback(BottomMenuDialog bottomMenuDialog, int i) {
        this.dialog = bottomMenuDialog;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Function1 function1 = this.dialog.menuClickListener;
        if (function1 != null) {
            Integer valueOf = Integer.valueOf(this.position);
            function1.invoke(valueOf);
        }
        // Dismissal happens whether or not a listener was set, so every item click closes the
        // menu.
        this.dialog.dismissDialog();
        return Unit.INSTANCE;
    }
}
