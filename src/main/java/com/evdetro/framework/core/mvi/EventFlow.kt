/*
 * Wraps a hot shared flow that carries one-shot effects.
 */
package com.evdetro.framework.core.mvi

import com.teltavik.book.base.BaseEffect
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

//一次性消费事件流
class EventFlow<T> {
    /**
     * With no replay, effects emitted while nothing collects are lost. Past ten buffered effects,
     * the oldest are dropped, so tryEmit never fails.
     */
    val effectFlow = MutableSharedFlow<BaseEffect>(
        replay = 0,
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )


    fun emit(effect: BaseEffect) {
        effectFlow.tryEmit(effect)
    }
}
