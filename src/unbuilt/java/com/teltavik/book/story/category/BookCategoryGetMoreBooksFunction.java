/*
 * Wraps BookCategoryViewModel$getMoreBooks$2$1.resetLoadingState as a one-argument function. Its
 * input must be a BookCategoryState.
 */
package com.teltavik.book.story.category;

import kotlin.jvm.functions.Function1;

public final class BookCategoryGetMoreBooksFunction implements Function1 {
    @Override
    public final Object invoke(Object p) {
        return BookCategoryViewModel$getMoreBooks$2$1.resetLoadingState((BookCategoryState) p);
    }
}
