/*
 * Holds the process-wide share manager, created lazily, and a wrapper that lets a short-link
 * success handler act as a Play services task listener.
 */
package com.teltavik.book.base.share.manager

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.ShortDynamicLink

object ShareManagerHolder {

    /**
     * ShareManager(0) runs once, on first access; every later getInstance returns that same
     * object.
     */
    private val instance by lazy(ShareManager(0))

    fun getInstance(): ShareTarget {
        // The lazy value is cast on every call; a manager that is not a ShareTarget throws
        // ClassCastException here.
        return instance as ShareTarget
    }

    /**
     * Adapts ShortLinkSuccessHandler to the ResultHandler interface of the task API.
     */
    class ShortLinkCallbackWrapper(
        private val function: ShortLinkSuccessHandler
    ) : OnSuccessListener<ShortDynamicLink> {

        override fun onSuccess(shortLinkResult: ShortDynamicLink) {
            // Passes the short-link result straight to the wrapped handler.
            function(shortLinkResult)
        }
    }
}
