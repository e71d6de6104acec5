/*
 * Wraps BookDetailViewModel$collectBook$1$2.markCollected as a function of BookDetailState. Any
 * other input fails the cast.
 */
package com.teltavik.book.story.detail;

import kotlin.jvm.functions.Function1;

public final class CollectBookFunction implements Function1 {
    @Override
    public final Object invoke(Object p) {
        return BookDetailViewModel$collectBook$1$2.markCollected((BookDetailState) p);
    }
}
