package com.teltavik.book.base.push.manager

/**
 * Lazily created single PushService. It is typed Any?, so callers cast it to PushMessageHandler.
 */
val PushMessageHandlerHolder: Lazy<Any?> = lazy(
    ServiceDependencyFactory(
        0
    )
)
