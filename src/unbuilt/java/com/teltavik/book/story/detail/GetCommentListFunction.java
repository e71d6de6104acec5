/*
 * Wraps BookDetailViewModel$getCommentList$2.resetState as a one-argument function. Its input must
 * be a BookDetailState.
 */
package com.teltavik.book.story.detail;

import kotlin.jvm.functions.Function1;

public final class GetCommentListFunction implements Function1 {
    @Override
    public final Object invoke(Object p) {
        return BookDetailViewModel$getCommentList$2.resetState((BookDetailState) p);
    }
}
