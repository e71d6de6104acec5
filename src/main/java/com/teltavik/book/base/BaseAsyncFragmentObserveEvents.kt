/*
 * Delivers an effect to the optional observer first, then to the shared base handler unless
 * abortBaseEvent is true.
 */
package com.teltavik.book.base

import androidx.viewbinding.ViewBinding

fun <VB : ViewBinding> BaseBindingFragment<VB>.observeEventsEffect(
    effect: BaseEffect,
    observer: ((BaseEffect) -> Unit)?,
    abortBaseEvent: Boolean,
    fragment: BaseBindingFragment<VB>
) {
    observer?.invoke(effect)
    if (!abortBaseEvent) {
        handleBaseEffect(effect, fragment)
    }
}
