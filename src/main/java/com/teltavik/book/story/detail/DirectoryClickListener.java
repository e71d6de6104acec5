/*
 * Opens the reader with its catalog showing for the book the fragment currently holds. It uses the
 * same route and extras as a plain reader open, plus extra_open_catalog set to "open".
 */
package com.teltavik.book.story.detail;

import com.teltavik.book.story.export.data.TelraLio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import router.ArouterNavigator;

public final class DirectoryClickListener implements Function0 {
    public final BookInfoFragment fragment;

    public DirectoryClickListener(BookInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        BookInfoFragment fragment = this.fragment;
        // The book is read from the fragment on every invocation, so nothing opens while it is
        // still null.
        TelraLio book = fragment.book;
        if (book != null) {
            ArouterNavigator.getInstance().getClass();
            ArouterNavigator.build("/reader/open").withParcelable("extra_book", book).withString("extra_booK_id", fragment.bookId).withString("extra_open_catalog", "open").withString("extra_rec_id", fragment.recId).navigation();
        }
        return Unit.INSTANCE;
    }
}
