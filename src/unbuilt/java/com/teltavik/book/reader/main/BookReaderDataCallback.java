/*
 * Kotlin one-argument callback whose job depends on kind: it either folds a captured chapter list
 * into a BookReaderState or dismisses a captured fragment's menu.
 */
package com.teltavik.book.reader.main;

import android.view.View;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * 按 kind 写入章节列表或关闭菜单
 */
public final class BookReaderDataCallback implements Function1 {
    public final int kind; // 0: withChapterList, 1: dismissMenu
    /**
     * The type must match kind: an ArrayList for 0, a BookReaderFragment for any other value.
     */
    public final Object data;

    public BookReaderDataCallback(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke(Object obj) {
        Object data = this.data;
        switch (kind) {
            case 0:
                return BookReaderModel$getBookChapters$2.withChapterList((ArrayList) data, (BookReaderState) obj);
            default:
                // For any non-zero kind the argument must be a View, or the cast throws.
                View view = (View) obj;
                ((BookReaderFragment) data).dismissMenu();
                return Unit.INSTANCE;
        }
    }
}
