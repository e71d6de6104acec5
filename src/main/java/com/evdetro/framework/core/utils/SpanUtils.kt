/*
 * Attaches the span only when start through end lies inside the builder, skipping bad ranges
 * instead of letting setSpan throw.
 */
package com.evdetro.framework.core.utils

import android.text.SpannableStringBuilder
import android.text.Spanned

object SpanUtils {

fun setSpanSafely(builder: SpannableStringBuilder, what: ColorClickableSpan, start: Int, end: Int) {
    if (end < start) return
    val len = builder.length
    if (start > len || end > len || start < 0 || end < 0) return
    builder.setSpan(what, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}
}
