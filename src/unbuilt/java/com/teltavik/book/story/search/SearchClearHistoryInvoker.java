/*
 * Kotlin function wrapper that passes its argument, cast to SearchState, to the clearHistory
 * reduceState.
 */
package com.teltavik.book.story.search;

import kotlin.jvm.functions.Function1;

public final class SearchClearHistoryInvoker implements Function1 {
    @Override
    public final Object invoke(Object state) {
        return SearchViewModel$clearHistory$1.reduceState((SearchState) state);
    }
}
