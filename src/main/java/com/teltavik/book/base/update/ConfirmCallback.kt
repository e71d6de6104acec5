package com.teltavik.book.base.update

/** A confirm dialog's positive step on a fragment: DeferredFragmentAction(fragment, action). */
typealias ConfirmCallback = DeferredFragmentAction
