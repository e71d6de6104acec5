/*
 * Kotlin one-argument handler tied to a BookReaderFragment: kind 0 treats its input as a
 * BookReaderState and loads a chapter from it, while any other kind treats it as a clicked View.
 */
package com.teltavik.book.reader.main;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * 按 kind 处理状态事件或视图点击
 */
public final class BookReaderViewEventHandler implements Function1 {
    public final int kind; // 0: observeViewEvents, 1: 点击后对 ViewModel 状态执行 BookReaderStateAction
    public final BookReaderFragment fragment;

    public BookReaderViewEventHandler(int kind, BookReaderFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        BookReaderFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                return BookReaderFragment$observeViewEvents$25.loadChapterFromState(fragment, (BookReaderState) obj);
            default:
                View view = (View) obj;
                // The fragment's getViewModel4() and a new BookReaderStateAction of kind 1 are
                // passed to com.airbnb.mvrx.e1_2.a, and the handler returns Unit.
                com.airbnb.mvrx.e1_2.a(fragment.getViewModel4(), new BookReaderStateAction(fragment, 1));
                return Unit.INSTANCE;
        }
    }
}
