/*
 * Casts its argument to SearchState and returns the searchMore reduceState result, as a Kotlin
 * function.
 */
package com.teltavik.book.story.search;

import kotlin.jvm.functions.Function1;

public final class SearchMoreInvoker implements Function1 {
    @Override
    public final Object invoke(Object state) {
        return SearchViewModel$searchMore$2$1.reduceState((SearchState) state);
    }
}
