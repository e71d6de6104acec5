/*
 * Passes a CommentState to markLoadFinished and returns the resulting state. Input of any other
 * type throws on the cast.
 */
package com.teltavik.book.story.detail.comment;

import kotlin.jvm.functions.Function1;

public final class LoadMoreCommentMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object state) {
        return CommentViewModel$loadMoreComment$2$1.markLoadFinished((CommentState) state);
    }
}
