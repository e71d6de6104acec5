package com.teltavik.book.user.order

import com.airbnb.mvrx.MavericksState
import com.teltavik.book.user.export.data.OrderInfo

/**
 * nextId and page start at 0; the whole snapshot goes to getOrderList with the refresh flag.
 */
data class OrderListState(
    val orders: List<OrderInfo> = emptyList(),
    val isRequest: Boolean = false,
    val isEmpty: Boolean = false,
    val isError: Boolean = false,
    val nextId: Long = 0,
    val page: Int = 0,
) : MavericksState {
    // Names the order list page reads: a request in flight, and the cursor of the next page
    // (0 when no page follows).
    val isLoading: Boolean get() = isRequest
    val nextCursor: Long get() = nextId
    val hasMore: Boolean get() = nextId > 0L
}
