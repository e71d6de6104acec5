/*
 * For BaseFragment, the optional observer runs first; handleBaseEffect then runs unless
 * abortBaseEvent is set.
 */
package com.teltavik.book.base

import androidx.viewbinding.ViewBinding

fun <VB : ViewBinding> BaseFragment<VB>.observeEventsEffect(
    effect: BaseEffect,
    observer: ((BaseEffect) -> Unit)?,
    abortBaseEvent: Boolean,
    fragment: BaseFragment<VB>
) {
    observer?.invoke(effect)
    if (!abortBaseEvent) {
        handleBaseEffect(effect, fragment)
    }
}
