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
) : MavericksState
