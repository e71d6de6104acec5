/*
 * Hides the reader fragment's mask view; the fragment's binding must not be null.
 */
package com.teltavik.book.reader.main

import views.ViewVisibilityUtils

class MaskHideAction(val fragment: BookReaderFragment) : () -> Any? {
    override fun invoke(): Any? {
        ViewVisibilityUtils.hide(fragment.binding!!.mask)
        return Unit
    }
}
