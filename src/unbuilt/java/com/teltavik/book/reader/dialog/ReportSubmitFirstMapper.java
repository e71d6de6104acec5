/*
 * Kotlin one-argument mapper that casts its input to ReportBookChapterState and returns whatever
 * markReportFinished produces from it.
 */
package com.teltavik.book.reader.dialog;

import kotlin.jvm.functions.Function1;

/**
 * 将状态交给 ReportBookChapterViewModel$submit$2$1.markReportFinished 处理
 */
public final class ReportSubmitFirstMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // Input of any other type throws ClassCastException.
        ReportBookChapterState setting = (ReportBookChapterState) obj;
        return ReportBookChapterViewModel$submit$2$1.markReportFinished(setting);
    }
}
