/*
 * Touch listener that returns true for every event, so the view it is set on consumes all touches.
 */
package com.teltavik.book.reader.main;

import android.view.MotionEvent;
import android.view.View;

import kotlin.reflect.KProperty;

/**
 * 消费所有触摸事件
 */
public final class BookReaderTouchConsumer implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
