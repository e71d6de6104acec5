/*
 * Wraps the received HottestCategoryBookResult in a BookLocationClickListener with code 7 and sets
 * it as the RecommendViewModel's new state through setStateFrom. The Boolean second argument is
 * unboxed but never read, so it must be non-null while its value changes nothing.
 */
package com.teltavik.book.story.main.home.recommend;

import app.book.api.HottestCategoryBookResult;

import com.teltavik.book.base.local.location.BookLocationClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public final class RecommendLocationUpdater implements Function2 {
    public final RecommendViewModel viewModel;

    public RecommendLocationUpdater(RecommendViewModel recommendViewModel) {
        this.viewModel = recommendViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object result, Object flag) {
        HottestCategoryBookResult hottestCategoryBookResult = (HottestCategoryBookResult) result;
        ((Boolean) flag).booleanValue();
        BookLocationClickListener listener = new BookLocationClickListener(hottestCategoryBookResult, 7);
        this.viewModel.setStateFrom(listener);
        return Unit.INSTANCE;
    }
}
