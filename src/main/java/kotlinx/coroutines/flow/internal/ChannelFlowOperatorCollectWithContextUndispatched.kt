// ChannelFlowOperator is internal to kotlinx-coroutines and flowCollect is protected in it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

/**
 * Delegates straight to flowCollect on the caller's context, with no context switch or extra
 * dispatch.
 */
private suspend fun <S, T> ChannelFlowOperator<S, T>.collectWithContextUndispatched(collector: FlowCollector<T>): Unit {
    this.flowCollect(collector)
}
