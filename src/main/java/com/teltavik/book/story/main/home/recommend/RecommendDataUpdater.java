package com.teltavik.book.story.main.home.recommend;

import app.book.api.BooksResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

import app.explore2.CoinRecordAdapterLambda;

/**
 * Every call sets the garnoTro books from the BooksResult (CoinRecordAdapterLambda case 9). The Boolean is only unboxed and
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
        CoinRecordAdapterLambda update = new CoinRecordAdapterLambda(booksResult, 9);
        this.viewModel.setStateFrom(update);
        return Unit.INSTANCE;
    }
}
