package com.teltavik.book.story.main.home.recommend;

import app.book.api.BooksResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

import update.BooksResultUpdate;

/**
 * Every call dispatches the BooksResult inside BooksResultUpdate. The Boolean is only unboxed and
 * does not change the outcome.
 */
public final class RecommendDataUpdater implements Function2 {
    public final RecommendViewModel viewModel;

    public RecommendDataUpdater(RecommendViewModel recommendViewModel) {
        this.viewModel = recommendViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object result, Object flag) {
        BooksResult booksResult = (BooksResult) result;
        ((Boolean) flag).booleanValue();
        KProperty<Object>[] properties = RecommendViewModel.$$delegatedProperties;
        BooksResultUpdate update = new BooksResultUpdate(booksResult, 9);
        this.viewModel.dispatch(update);
        return Unit.INSTANCE;
    }
}
