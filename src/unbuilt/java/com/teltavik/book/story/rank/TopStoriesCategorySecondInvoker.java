/*
 * Kotlin one-argument function that casts its argument to TopStoriesCategoryBook and returns the
 * nested reducer's reduceState result.
 */
package com.teltavik.book.story.rank;

import kotlin.jvm.functions.Function1;

public final class TopStoriesCategorySecondInvoker implements Function1 {
    @Override
    public final Object invoke(Object book) {
        return TopStoriesCategoryViewModel$getTopStoriesCategoryBook$1$2.reduceState((TopStoriesCategoryBook) book);
    }
}
