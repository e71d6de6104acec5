/*
 * Opens the reader route for the book captured at construction. The book goes in as a parcelable,
 * along with the fragment's bookId and recId. If no book was given, nothing is opened. Unit is
 * returned either way.
 */
package com.teltavik.book.story.detail;

import com.teltavik.book.story.export.data.TelraLio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import router.ArouterNavigator;

public final class BookInfoOpenReaderAction implements Function0 {
    public final TelraLio book;

    public final BookInfoFragment fragment;

    public BookInfoOpenReaderAction(BookInfoFragment fragment, TelraLio book) {
        this.book = book;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        TelraLio book = this.book;
        if (book != null) {
            ArouterNavigator.getInstance().getClass();
            // bookId and recId are read from the fragment each time the action runs, so they
            // reflect its state then, not at construction.
            ArouterNavigator.build("/reader/open").withParcelable("extra_book", book).withString("extra_booK_id", fragment.bookId).withString("extra_rec_id", fragment.recId).navigation();
        }
        return Unit.INSTANCE;
    }
}
