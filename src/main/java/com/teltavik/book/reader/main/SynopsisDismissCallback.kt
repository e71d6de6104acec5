/*
 * Usable wherever a () -> Unit is expected, such as SynopsisDialog's onDismiss; a null
 * bindingHolder makes the call do nothing.
 */
package com.teltavik.book.reader.main

import views.ViewVisibilityUtils

/**
 * Hides the page mask again once the synopsis dialog is closed.
 */
class SynopsisDismissCallback(private val fragment: BookReaderFragment) : () -> Unit {
    override fun invoke() {
        fragment.bindingHolder?.let { ViewVisibilityUtils.hide(it.mask) }
    }
}
