/*
 * FlowCollector that ignores each emitted value and runs onClick for it.
 */
package com.evdetro.framework.core.utils

import kotlinx.coroutines.flow.FlowCollector

/** 点击事件发射器 */
class ClickEmitter<T : Unit>(
    private val onClick: () -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        this.onClick.invoke()
    }
}
