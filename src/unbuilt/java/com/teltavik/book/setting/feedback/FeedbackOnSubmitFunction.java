/*
 * Wraps FeedbackViewModel$onSubmitFeedback$1.toSubmitSuccess as a one-argument function. Any input
 * that is not a FeedbackViewState fails the cast.
 */
package com.teltavik.book.setting.feedback;

import kotlin.jvm.functions.Function1;

public final class FeedbackOnSubmitFunction implements Function1 {
    @Override
    public final Object invoke(Object p) {
        return FeedbackViewModel$onSubmitFeedback$1.toSubmitSuccess((FeedbackViewState) p);
    }
}
