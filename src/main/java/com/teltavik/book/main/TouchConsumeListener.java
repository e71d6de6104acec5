/*
 * Marks each touch event as handled, so the view it is attached to consumes all touches.
 */
package com.teltavik.book.main;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumeListener implements View.OnTouchListener {
    // Consumes every touch event.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    public TouchConsumeListener() {
    }
}
