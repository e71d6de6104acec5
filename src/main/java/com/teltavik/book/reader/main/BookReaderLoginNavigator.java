/*
 * Kotlin no-argument callback that unlocks the reader menu, resets the fragment's reading state,
 * then routes to the "/login/main" path through ArouterNavigator.
 */
package com.teltavik.book.reader.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import router.ArouterNavigator;

/**
 * 重置阅读状态后跳转到登录页
 */
public final class BookReaderLoginNavigator implements Function0<Unit> {
    public final BookReaderFragment fragment;

    public BookReaderLoginNavigator(BookReaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        BookReaderFragment fragment = this.fragment;
        // Both fragment updates finish before navigation starts, in this order.
        fragment.menuLocked = false;
        fragment.resetReadState();
        ArouterNavigator.getInstance().getClass();
        ArouterNavigator.build("/login/main").navigation();
        return Unit.INSTANCE;
    }
}
