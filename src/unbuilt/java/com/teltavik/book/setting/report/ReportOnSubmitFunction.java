/*
 * Wraps ReportViewModel$onSubmitReport$1.successReducer as a function of ReportViewState. Any
 * other input fails the cast.
 */
package com.teltavik.book.setting.report;

import kotlin.jvm.functions.Function1;

public final class ReportOnSubmitFunction implements Function1 {
    @Override
    public final Object invoke(Object p) {
        return ReportViewModel$onSubmitReport$1.successReducer((ReportViewState) p);
    }
}
