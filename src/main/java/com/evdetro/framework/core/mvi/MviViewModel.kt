/*
 * Mavericks view model that adds a shared flow of one-off effects and a dispatch entry that
 * forwards actions to handleAction. It also adds forms of setState and withState that take lambdas
 * of any return type.
 */
package com.evdetro.framework.core.mvi

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.teltavik.book.base.BaseEffect
import kotlinx.coroutines.flow.SharedFlow

/**
 * @desc MVI ViewModel：Mavericks 状态 [S] + 用户操作 [A] + 一次性事件 [E]
 */
abstract class MviViewModel<S : MavericksState, A, E>(initialState: S) : MavericksViewModel<S>(initialState) {

    /**
     * setState checks each reducer result against this runtime class; for example, a block
     * returning Unit fails the check and the state stays as it was.
     */
    private val stateClass: Class<out MavericksState> = initialState.javaClass

    /**
     * postEffect emits into it, and events exposes its effect flow.
     */
    internal val eventFlow = EventFlow<E>()

    //一次性消费事件，由 View 收集
    val events: SharedFlow<BaseEffect> = eventFlow.effectFlow

    fun postEffect(effect: BaseEffect) {
        eventFlow.emit(effect)
    }

    // 响应用户操作，由子类实现
    open fun handleAction(action: A) {}

    // View 层统一入口
    open fun dispatch(action: A) {
        handleAction(action)
    }

    /**
     * Public setState for reducers held outside the view model. A result that is not a state
     * keeps the current one, so a block run only for its side effects changes nothing.
     */
    @JvmName("setStateFrom")
    fun setState(reducer: S.() -> Any?) {
        super.setState {
            val result = reducer(this)
            @Suppress("UNCHECKED_CAST")
            if (stateClass.isInstance(result)) result as S else this
        }
    }

    @JvmName("withStateFrom")
    fun withState(action: (S) -> Any?) {
        super.withState { action(it) }
    }

    /**
     * reduce and emit both route through setState, so the same state-class check applies to them.
     */
    fun reduce(reducer: S.() -> Any?) = setState(reducer)

    fun emit(block: (S) -> Any?) = setState(block)
}
