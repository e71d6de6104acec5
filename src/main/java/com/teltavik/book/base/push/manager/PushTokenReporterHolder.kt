package com.teltavik.book.base.push.manager

/**
 * Built once, on first access, by PushDependencyFactory(0). It is typed Any?, so callers have to
 * cast.
 */
val PushTokenReporterHolder: Lazy<Any?> = lazy(
    PushDependencyFactory(0)
)
