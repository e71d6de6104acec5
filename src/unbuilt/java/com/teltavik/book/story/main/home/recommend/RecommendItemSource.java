/*
 * Turns a BooksResult into a kotlin Result holding its book list and passes the boxed Result to k0
 * on the stored q_2. The Boolean argument is unboxed but its value is not read.
 */
package com.teltavik.book.story.main.home.recommend;

import app.book.api.BooksResult;

import com.teltavik.book.story.export.data.TelraLio;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public final class RecommendItemSource implements Function2 {
    public final kotlinx.coroutines.q_2 continuation;

    public RecommendItemSource(kotlinx.coroutines.q_2 continuation) {
        this.continuation = continuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object result, Object flag) {
        Result boxedResult;
        List<TelraLio> books;
        BooksResult booksResult = (BooksResult) result;
        ((Boolean) flag).booleanValue();
        kotlinx.coroutines.q_2 target = this.continuation;
        Result.Companion companion = Result.Companion;
        // A null BooksResult and a null book list both yield a success Result of EmptyList, so
        // this path hands on a list in every case and never a failure.
        if (booksResult == null || (books = booksResult.getBooks()) == null) {
            boxedResult = Result.box_impl(Result.constructor_impl(EmptyList.INSTANCE));
        } else {
            boxedResult = Result.box_impl(Result.constructor_impl(books));
        }
        target.k0(boxedResult);
        return Unit.INSTANCE;
    }
}
