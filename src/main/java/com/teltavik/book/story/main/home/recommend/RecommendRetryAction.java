/*
 * Asks the BookRecommendFragment's view model, fetched anew on every invoke, to handle
 * GetInterestedBooks through onAction, then returns Unit.
 */
package com.teltavik.book.story.main.home.recommend;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class RecommendRetryAction implements Function0 {
    public final BookRecommendFragment fragment;

    public RecommendRetryAction(BookRecommendFragment bookRecommendFragment) {
        this.fragment = bookRecommendFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.fragment.getViewModel().onAction(RecommendIntent.GetInterestedBooks.INSTANCE);
        return Unit.INSTANCE;
    }
}
