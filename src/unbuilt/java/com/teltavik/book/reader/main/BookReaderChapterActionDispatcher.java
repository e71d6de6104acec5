/*
 * Kotlin one-argument state reducer that casts its input to BookReaderState and returns a
 * transformed state, picking the transform by kind.
 */
package com.teltavik.book.reader.main;

import kotlin.jvm.functions.Function1;

/**
 * 按 kind 对 BookReaderState 执行对应的状态变换
 */
public final class BookReaderChapterActionDispatcher implements Function1 {
    /**
     * 0 applies withPayPending; 1 and every other value apply markOnShelf.
     */
    public final int kind; // 0: withPayPending, 1: markOnShelf

    public BookReaderChapterActionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // Input that is not a BookReaderState throws ClassCastException before either transform
        // runs.
        BookReaderState setting = (BookReaderState) obj;
        switch (kind) {
            case 0:
                return BookReaderModel$checkCoinAndOpenPayChapter$1.withPayPending(setting);
            default:
                return BookReaderModel$saveBookShelf$2.markOnShelf(setting);
        }
    }
}
