/*
 * Routes a list click to its handler by caseId. Case 11 delegates to the book-detail route
 * callback with the same capture.
 */
package com.teltavik.book.main

import handler.HttpRouteCallback

/**
 * Click handlers of several lists; [caseId] selects which one runs on [capture]. A caseId paired
 * with the wrong capture type throws ClassCastException when invoked.
 */
class LoadingStateReducer(@JvmField val capture: Any?, @JvmField val caseId: Int = 0) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseId) {
            // The click argument p1 is not forwarded; the route callback receives null.
            11 -> HttpRouteCallback(capture, 8).invoke(null) // open the detail page of the clicked book
        }
    }
}
