/*
 * Wraps DeleteAccountOnDeleteKt.startDelete as a one-argument Kotlin function. The argument is
 * cast to DeleteAccountViewState, so any other type throws ClassCastException.
 */
package com.teltavik.book.setting.deleteaccount;

import kotlin.jvm.functions.Function1;

public final class DeleteAccountOnDeleteFunction implements Function1 {
    @Override
    public final Object invoke(Object p) {
        return DeleteAccountOnDeleteKt.startDelete((DeleteAccountViewState) p);
    }
}
