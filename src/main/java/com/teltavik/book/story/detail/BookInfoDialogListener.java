/*
 * Keyboard-height callback for BookInfoFragment. When the reported height becomes zero, it
 * dismisses the fragment's comment dialog if one exists. Heights other than zero are ignored.
 */
package com.teltavik.book.story.detail;

import com.teltavik.book.base.KeyboardUtils;
import com.teltavik.book.base.dialog.BaseDialog;

import kotlin.reflect.KProperty;

public final class BookInfoDialogListener implements KeyboardUtils.KeyboardHeightListener {
    public final BookInfoFragment fragment;

    public BookInfoDialogListener(BookInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onKeyboardHeightChanged(int height) {
        if (height == 0) {
            // getCommentDialog can return null when no dialog is open, so this is checked before
            // dismissing.
            BaseDialog baseDialog = fragment.getCommentDialog();
            if (baseDialog != null) {
                baseDialog.dismissDialog();
            }
        } else {
        }
    }
}
