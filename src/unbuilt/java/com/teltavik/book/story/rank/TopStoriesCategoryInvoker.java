/*
 * Adapts a static reducer into a Kotlin one-argument function, casting its argument to
 * TopStoriesCategoryBook first.
 */
package com.teltavik.book.story.rank;

import kotlin.jvm.functions.Function1;

public final class TopStoriesCategoryInvoker implements Function1 {
    @Override
    public final Object invoke(Object book) {
        return TopStoriesCategoryViewModel$getTopStoriesCategoryBook$1.reduceState((TopStoriesCategoryBook) book);
    }
}
