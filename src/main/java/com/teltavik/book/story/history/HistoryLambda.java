/*
 * Acts on its stored target according to kind. Kind 0 asks a HistoryFragment's view model to
 * refresh by dispatching RefreshAction(true), then returns Unit. Every other kind returns a
 * ChapterView's sectionIndex.
 */
package com.teltavik.book.story.history;

import com.teltavik.book.reader.main.view.chapter.ChapterView;
import com.teltavik.book.story.main.bookshelf.BookShelfAction;
import com.teltavik.book.story.main.bookshelf.BookShelfViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class HistoryLambda implements Function0 {
    public final int kind;
    public final Object target;

    public HistoryLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                HistoryFragment fragment = (HistoryFragment) this.target;
                fragment.getViewModel().dispatch(new BookShelfAction.RefreshAction(true));
                return Unit.INSTANCE;
            default:
                // The cast happens only here, so a target of the wrong type for its kind fails
                // when invoked, not when built.
                return ((ChapterView) this.target).sectionIndex;
        }
    }
}
