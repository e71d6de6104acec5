/*
 * Kotlin no-argument callback that hides the reader's bars and read menu, then toggles the chapter
 * list on the held fragment.
 */
package com.teltavik.book.reader.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * 收起菜单栏并切换章节列表
 */
public final class BookReaderRefreshAction implements Function0<Unit> {
    public final BookReaderFragment fragment;

    public BookReaderRefreshAction(BookReaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        BookReaderFragment fragment = this.fragment;
        fragment.getClass();
        // Bars and menu are closed before toggleChapterList runs, in this fixed order.
        fragment.toggleBars(false);
        fragment.hideReadMenu(true, true);
        fragment.toggleChapterList();
        return Unit.INSTANCE;
    }
}
