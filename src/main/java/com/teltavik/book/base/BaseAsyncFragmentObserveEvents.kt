package com.teltavik.book.base

import androidx.viewbinding.ViewBinding

fun <VB : ViewBinding?> BaseAsyncFragment<VB>.observeEventsEffect(
    effect: BaseEffect,
    observer: ((BaseEffect) -> Unit)?,
    abortBaseEvent: Boolean,
    fragment: BaseAsyncFragment<VB>
) {
    // The observer always sees the effect; abortBaseEvent only skips the shared base handling.
    observer?.invoke(effect)
    if (!abortBaseEvent) {
        handleBaseEffect(effect, fragment)
    }
}
