package com.teltavik.book.base

import binding.BindingHolder

fun <VB : BindingHolder?> BaseFragment<VB>.observeEventsEffect(
    effect: BaseEffect,
    observer: ((BaseEffect) -> Unit)?,
    abortBaseEvent: Boolean,
    fragment: BaseFragment<VB>
) {
    // The caller's observer runs first; base handling follows unless aborted.
    observer?.invoke(effect)
    if (!abortBaseEvent) {
        handleBaseEffect(effect, fragment)
    }
}
