/*
 * Same two-step dispatch for fragments with two bindings: the caller's observer sees each effect
 * before handleBaseEffect, which abortBaseEvent skips.
 */
package com.teltavik.book.base

import androidx.viewbinding.ViewBinding

fun <VB : ViewBinding, LVB : ViewBinding>
        BaseTwoBindingFragment<VB, LVB>.observeEventsEffect(
    effect: BaseEffect,
    observer: ((BaseEffect) -> Unit)?,
    abortBaseEvent: Boolean,
    fragment: BaseTwoBindingFragment<VB, LVB>
) {
    observer?.invoke(effect)
    if (!abortBaseEvent) {
        handleBaseEffect(effect, fragment)
    }
}
