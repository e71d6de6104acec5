/*
 * Case 0 casts capture to BookNewViewModel and the input to BookNewState before reducing; any
 * other caseId returns the input unchanged.
 */
package com.teltavik.book.story.main.home.newtab

/**
 * Reducers of the "new" tab; [caseId] selects which one runs with [capture].
 */
class BookNewStateRenderer(@JvmField val capture: Any?, @JvmField val caseId: Int = 0) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseId) {
        // All loads of a refresh have finished: loading ends and the error flag is copied in.
        0 -> NewRefreshActionBlock.withLoadingFlag(capture as BookNewViewModel, p1 as BookNewState)
        else -> p1
    }
}
