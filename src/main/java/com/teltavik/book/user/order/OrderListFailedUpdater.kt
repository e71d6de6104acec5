/*
 * Turns a state into its failed form: request ended, error set, rest kept.
 */
package com.teltavik.book.user.order


object OrderListFailedUpdater : Function1<OrderListState, OrderListState> {
    override fun invoke(setState: OrderListState): OrderListState {
        return setState.copy(
            isRequest = false,
            isError = true
        )
    }
}
