/*
 * Builds the state after a page of orders loads. It replaces the order list, clears the request
 * and error flags, and records the page.
 */
package com.teltavik.book.user.order


import com.teltavik.book.user.export.data.OrderInfo
import com.teltavik.book.user.export.data.OrderListResponse


class OrderListLoadedUpdater(
    private val response: OrderListResponse?,
    private val list: ArrayList<OrderInfo>,
    private val page: Int
) : Function1<OrderListState, OrderListState> {
    override fun invoke(setState: OrderListState): OrderListState {
        return setState.copy(
            orders = list,
            isRequest = false,
            isError = false,
            nextId = response?.nextId ?: 0L,
            page = page
        )
    }
}
