/*
 * initialize stores a DispatchAction over this initializer in a volatile companion field, so any
 * thread that later reads defaultStateViews sees the factory; calling initialize again replaces
 * it.
 */
package com.evdetro.framework.core.mvi

import app.webview2.DispatchAction

/**
 * Sets up the default page state views (error and loading) once at startup; DispatchAction's
 * fallback case builds them from this initializer's config.
 */
class SdkInitializer(val config: SdkConfig) {

    fun initialize() {
        defaultStateViews = DispatchAction(this, 5)
    }

    companion object {
        /** Builds the default state views of a page; null until initialize has run. */
        @Volatile
        var defaultStateViews: (() -> Any)? = null
    }
}
