/*
 * Kotlin no-argument callback that finishes the host Activity of the held BookReaderFragment and
 * returns Unit.
 */
package com.teltavik.book.reader.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * 关闭宿主 Activity
 */
public final class BookReaderFinishAction implements Function0<Unit> {
    public final BookReaderFragment fragment;

    public BookReaderFinishAction(BookReaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        // If the fragment has already detached, requireActivity throws IllegalStateException
        // instead of finishing anything.
        fragment.requireActivity().finish();
        return Unit.INSTANCE;
    }
}
