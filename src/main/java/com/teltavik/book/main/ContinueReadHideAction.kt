/*
 * Delayed hide for the continue-reading entry. Sets the shared initialized flag, so later book
 * assignments keep the entry hidden.
 */
package com.teltavik.book.main

import app.prefs.UserProfileProvider
import views.ViewVisibilityUtils

class ContinueReadHideAction(val view: ContinueReadView) : () -> Unit {
    override fun invoke() {
        val continueReadView = view.binding.root
        ViewVisibilityUtils.hide(continueReadView)
        view.continueReadViewVisibility?.invoke(false)
        UserProfileProvider.initialized = true
    }
}
