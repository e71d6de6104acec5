/*
 * Kotlin one-argument function that casts its argument to SearchState and returns the
 * getDefaultData reduceState result.
 */
package com.teltavik.book.story.search;

import kotlin.jvm.functions.Function1;

public final class SearchDefaultDataInvoker implements Function1 {
    @Override
    public final Object invoke(Object state) {
        return SearchViewModel$getDefaultData$1.reduceState((SearchState) state);
    }
}
