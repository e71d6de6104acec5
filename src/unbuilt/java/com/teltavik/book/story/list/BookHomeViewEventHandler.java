/*
 * Forwards each BookViewState, with the captured HomeListBinding and BookHomeListFragment, to
 * handleViewState and returns its result. The constructor takes the fragment first, but the call
 * passes the binding first.
 */
package com.teltavik.book.story.list;

import app.binding.HomeListBinding;

import kotlin.jvm.functions.Function1;

public final class BookHomeViewEventHandler implements Function1 {
    public final HomeListBinding binding;
    public final BookHomeListFragment fragment;

    public BookHomeViewEventHandler(BookHomeListFragment bookHomeListFragment, HomeListBinding homeListBinding) {
        this.binding = homeListBinding;
        this.fragment = bookHomeListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object state) {
        BookViewState it = (BookViewState) state;
        return BookHomeListFragment$observeViewEvents$5.handleViewState(this.binding, this.fragment, it);
    }
}
