/*
 * Acts as a Function0 callback for BookHomeListFragment: when confirmed, it dispatches
 * OpenStoryDetail to the fragment's view model, then passes a new
 * BookHomeListFragment$addAdapterBook$2$1 for that fragment to kotlinx.coroutines.e_2.b.
 */
package com.teltavik.book.story.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.e0_2;
import kotlinx.coroutines.r0;

/**
 * Does nothing unless confirmed is true.
 */
public final class BookHomeAddAdapterAction implements Function0 {
    public final boolean confirmed;
    public final BookHomeListFragment fragment;

    /**
     * Both fields are final, so repeated invoke calls on one instance always take the same branch.
     */
    public BookHomeAddAdapterAction(boolean confirmed, BookHomeListFragment bookHomeListFragment) {
        this.confirmed = confirmed;
        this.fragment = bookHomeListFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.confirmed) {
            BookHomeListFragment bookHomeListFragment = this.fragment;
            bookHomeListFragment.getViewModel().dispatch(BookListAction.OpenStoryDetail.INSTANCE);
            // Started only after the OpenStoryDetail dispatch, with the same fragment.
            kotlinx.coroutines.e_2.b(e0_2.a(r0.b), null, null, new BookHomeListFragment$addAdapterBook$2$1(bookHomeListFragment, null), 3);
        }
        // Returned on both paths, so callers always get Unit.
        return Unit.INSTANCE;
    }
}
