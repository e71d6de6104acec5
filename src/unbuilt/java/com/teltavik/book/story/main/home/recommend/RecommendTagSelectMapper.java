/*
 * Hands a RecommendState to selectTag and returns the state it yields.
 */
package com.teltavik.book.story.main.home.recommend;

import kotlin.jvm.functions.Function1;

public final class RecommendTagSelectMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object state) {
        return RecommendViewModel$tagSelect$1.selectTag((RecommendState) state);
    }
}
