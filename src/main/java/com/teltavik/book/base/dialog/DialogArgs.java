/*
 * Reads the DialogMenus parcelable stored under "extra_menu" in dialog arguments, returning it
 * typed as Object.
 */
package com.teltavik.book.base.dialog;

import android.os.Bundle;

public final class DialogArgs {

    public static Object getMenus(Bundle arguments) {
        return arguments.getParcelable("extra_menu", DialogMenus.class);
    }

}
