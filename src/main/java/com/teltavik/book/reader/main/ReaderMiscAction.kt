/*
 * Chooses a small function by caseIndex. Case 0 clears pendingEvent, and case 2 sets loading on a
 * RecommendState. The other cases only cast their argument and return Unit.
 */
package com.teltavik.book.reader.main

import android.view.View
import com.teltavik.book.base.BaseEffect
import com.teltavik.book.story.main.home.recommend.RecommendState

class ReaderMiscAction(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> { val it = p1 as BookReaderState; it.copy(pendingEvent = null) }
        1 -> { val it = p1 as BaseEffect; Unit }
        2 -> { val it = p1 as RecommendState; it.copy(loading = true) }
        3 -> { val it = p1 as BaseEffect; Unit }
        else -> { val v = p1 as View; Unit }
    }
}
