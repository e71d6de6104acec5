/*
 * Runs one of two BookInfoFragment actions, chosen by the type code. Code 0 finishes the host
 * activity and returns Boolean.TRUE. Any other code passes the view model's current state to a
 * LikeActionHandler in mode 1 and returns Unit.
 */
package com.teltavik.book.story.detail;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class BookInfoFinishAction implements Function0 {
    public final int type;
    public final BookInfoFragment fragment;

    public BookInfoFinishAction(BookInfoFragment bookInfoFragment, int i) {
        this.type = i;
        this.fragment = bookInfoFragment;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                BookInfoFragment bookInfoFragment = fragment;
                Activity activity = bookInfoFragment.getActivity();
                // getActivity returns null once the fragment is detached. Finishing is then
                // skipped, but TRUE is still returned.
                if (activity != null) {
                    activity.finish();
                }
                return Boolean.TRUE;
            }
            default: {
                BookInfoFragment bookInfoFragment2 = fragment;
                // withState runs the handler with a snapshot of the view model's current state.
                com.airbnb.mvrx.ViewModelStateContainerKt.withState(bookInfoFragment2.getViewModel(), new LikeActionHandler(bookInfoFragment2, 1));
                return Unit.INSTANCE;
            }
        }
    }
}
