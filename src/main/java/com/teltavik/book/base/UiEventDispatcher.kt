/*
 * Performs a BaseEffect on the given LoadCallback. Subclasses not listed are ignored, since this
 * when is used as a statement.
 */
package com.teltavik.book.base

import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.ToastUtils

fun handleBaseEffect(event: BaseEffect, view: LoadCallback) {
    when (event) {
        // Loading and Idle are singletons, so they are matched by equality rather than type.
        BaseEffect.Loading -> view.onPrepare()
        BaseEffect.Idle -> view.onRelease()
        is BaseEffect.ShowToast -> ToastUtils.showToast(AppContext.getAppContext().getString(event.resId))
        is BaseEffect.RouterNavigation -> DeeplinkRouter.openDeeplink(null, event.routerName)
        is BaseEffect.ShowToastStr -> ToastUtils.showToast(event.str)
    }
}
