/*
 * Kotlin no-argument callback that asks the held BookReaderFragment to hide its read menu and
 * returns Unit.
 */
package com.teltavik.book.reader.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * 调用 showReadMenu(false)
 */
public final class BookReaderHideLoadingAction implements Function0<Unit> {
    public final BookReaderFragment fragment;

    public BookReaderHideLoadingAction(BookReaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        // The false argument is the only input here; the callback keeps no state beyond the
        // fragment.
        fragment.showReadMenu(false);
        return Unit.INSTANCE;
    }
}
