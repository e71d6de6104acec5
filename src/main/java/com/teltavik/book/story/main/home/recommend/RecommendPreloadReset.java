/*
 * Sets the RecommendViewModel's hasError flag to true, then applies a StateReducerFunction with
 * code 12 through setStateFrom. Since the flag is set first, code reading it during that state
 * update already sees true.
 */
package com.teltavik.book.story.main.home.recommend;

import com.teltavik.book.base.StateReducerFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecommendPreloadReset implements Function0 {
    public final RecommendViewModel viewModel;

    public RecommendPreloadReset(RecommendViewModel recommendViewModel) {
        this.viewModel = recommendViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        RecommendViewModel recommendViewModel = this.viewModel;
        recommendViewModel.hasError = true;
        recommendViewModel.setStateFrom(new StateReducerFunction(12));
        return Unit.INSTANCE;
    }
}
