/*
 * The factory returns Any?, so the lazy needs a cast; code 0 builds a PushService, which
 * implements PushMessageHandler.
 */
package com.teltavik.book.base.push.manager

object PushMessageHandlerHolder {
    /**
     * Lazily created single PushService.
     */
    @Suppress("UNCHECKED_CAST")
    val handler: Lazy<PushMessageHandler> = lazy(
        ServiceDependencyFactory(
            0
        )
    ) as Lazy<PushMessageHandler>
}
