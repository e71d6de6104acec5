/*
 * Kotlin function wrapper returning the submitProfile reduceInitialState result for its argument
 * cast to UserState.
 */
package com.teltavik.book.user.me;

import kotlin.jvm.functions.Function1;

public final class ProfileSubmitInitialStateInvoker implements Function1 {
    @Override
    public final Object invoke(Object state) {
        return ProfileViewModel$submitProfile$2$1.reduceInitialState((UserState) state);
    }
}
