/*
 * Captures a list of updated books and a BooksResult, and when applied to a BookNewState passes
 * all three to MoreUpdatedBooksBlock.Companion.mergeUpdatedBooks, returning the state it produces.
 */
package com.teltavik.book.story.main.home.newtab;

import app.book.api.BooksResult;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class MoreUpdatedBooksMerger implements Function1 {
    public final ArrayList updatedBooks;
    public final BooksResult booksResult;

    public MoreUpdatedBooksMerger(BooksResult booksResult, ArrayList arrayList) {
        this.updatedBooks = arrayList;
        this.booksResult = booksResult;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object state) {
        BookNewState it = (BookNewState) state;
        return MoreUpdatedBooksBlock.Companion.mergeUpdatedBooks(this.updatedBooks, this.booksResult, it);
    }
}
