/*
 * Maps a BookViewState using a fixed index. Kind 0 applies filterActionBooks and every other kind
 * applies filterLoadedBooks, each given that index. The constructor takes index before kind.
 */
package com.teltavik.book.story.list;

import kotlin.jvm.functions.Function1;

public final class BookViewModelFilter implements Function1 {
    public final int kind;
    public final int index;

    public BookViewModelFilter(int index, int kind) {
        this.kind = kind;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object state) {
        switch (this.kind) {
            case 0:
                return BookViewModel$getActionBookList$1.filterActionBooks(this.index, (BookViewState) state);
            default:
                return BookViewModel$getLoadBookList$1$2.filterLoadedBooks(this.index, (BookViewState) state);
        }
    }
}
