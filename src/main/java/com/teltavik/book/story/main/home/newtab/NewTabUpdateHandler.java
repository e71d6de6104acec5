package com.teltavik.book.story.main.home.newtab;

import app.book.api.BooksResult;

import handler.HttpRouteCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

/**
 * The BooksResult is wrapped in HttpRouteCallback and set as the new state. The Boolean is
 * unboxed only, so it must be a non-null Boolean, and it changes nothing.
 */
public final class NewTabUpdateHandler implements Function2 {
    public final BookNewViewModel viewModel;

    public NewTabUpdateHandler(BookNewViewModel bookNewViewModel) {
        this.viewModel = bookNewViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object result, Object flag) {
        BooksResult booksResult = (BooksResult) result;
        ((Boolean) flag).booleanValue();
        HttpRouteCallback listener = new HttpRouteCallback(booksResult, 6);
        this.viewModel.setStateFrom(listener);
        return Unit.INSTANCE;
    }
}
