/*
 * Hands a RecommendState to invokePreload and returns the state it yields.
 */
package com.teltavik.book.story.main.home.recommend;

import kotlin.jvm.functions.Function1;

public final class RecommendPreloadMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object state) {
        return RecommendViewModel$checkPreload$1.invokePreload((RecommendState) state);
    }
}
