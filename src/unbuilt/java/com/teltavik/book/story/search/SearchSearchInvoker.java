/*
 * Kotlin function wrapper returning the search reduceState result for its argument cast to
 * SearchState.
 */
package com.teltavik.book.story.search;

import kotlin.jvm.functions.Function1;

public final class SearchSearchInvoker implements Function1 {
    @Override
    public final Object invoke(Object state) {
        return SearchViewModel$search$4$1.reduceState((SearchState) state);
    }
}
