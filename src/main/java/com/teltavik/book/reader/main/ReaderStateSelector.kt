/*
 * Chooses a function by caseIndex: cases 0, 2 and the default return a changed BookReaderState,
 * case 1 reads recommendBooks, and case 3 only casts to ApiResult.
 */
package com.teltavik.book.reader.main

import result.ApiResult

class ReaderStateSelector(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> (p1 as BookReaderState).clearCoinCheck()
        1 -> (p1 as BookReaderState).recommendBooks
        2 -> (p1 as BookReaderState).copy(showLoading = false, showError = false)
        3 -> { val it = p1 as ApiResult<*>; Unit }
        else -> (p1 as BookReaderState).copy(pendingEvent = null)
    }
}
