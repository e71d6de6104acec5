/*
 * Handles the input method's result for a soft-keyboard request by asking the application-wide
 * InputMethodManager to toggle the keyboard.
 */
package com.teltavik.book.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

import com.evdetro.framework.core.utils.AppContext;

class KeyboardResultReceiver extends ResultReceiver {

    public KeyboardResultReceiver(Handler handler) {
        super(handler);
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // The toggle runs only for the two "hidden" results; shown results are ignored. The toggle
        // flips whatever visibility the keyboard has at that moment.
        if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
            InputMethodManager inputManager = (InputMethodManager)
                    AppContext.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);

            if (inputManager != null) {
                inputManager.toggleSoftInput(0, 0);
            }
        }

    }
}
