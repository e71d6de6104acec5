package com.teltavik.book.base.update

/**
 * The update dialog's positive button: DeferredFragmentAction's store-page step (action 0), which
 * opens the app's page in the Play Store app, else on the web.
 */
typealias UpdatePositiveListener = DeferredFragmentAction
