/*
 * Kotlin function wrapper returning the submitProfile reduceState result for its argument cast to
 * UserState.
 */
package com.teltavik.book.user.me;

import kotlin.jvm.functions.Function1;

public final class ProfileSubmitStateInvoker implements Function1 {
    @Override
    public final Object invoke(Object state) {
        return ProfileViewModel$submitProfile$2$1.reduceState((UserState) state);
    }
}
