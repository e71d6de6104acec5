package com.teltavik.book.base

import androidx.viewbinding.ViewBinding

/**
 * Same dispatch as the other fragment variants, typed for fragments with a separate loader
 * binding.
 */
fun <VB : ViewBinding?, LVB : ViewBinding?>
        BaseAsyncLoaderFragment<VB, LVB>.observeEventsEffect(
    effect: BaseEffect,
    observer: ((BaseEffect) -> Unit)?,
    abortBaseEvent: Boolean,
    fragment: BaseAsyncLoaderFragment<VB, LVB>
) {
    observer?.invoke(effect)
    if (!abortBaseEvent) {
        handleBaseEffect(effect, fragment)
    }
}
