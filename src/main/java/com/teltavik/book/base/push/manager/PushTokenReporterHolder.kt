package com.teltavik.book.base.push.manager

object PushTokenReporterHolder {
    /**
     * Built once, on first access, by PushDependencyFactory(0).
     */
    @Suppress("UNCHECKED_CAST")
    val instance: Lazy<PushTokenReporter> = lazy(
        PushDependencyFactory(0)
    ) as Lazy<PushTokenReporter>
}
