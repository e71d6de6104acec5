package com.teltavik.book.user.order

import androidx.appcompat.widget.i_2

import com.teltavik.book.user.export.data.OrderInfo
import com.teltavik.book.user.export.data.OrderListResponse

import kotlin.jvm.functions.Function1

/**
 * Reducer applied after a page loads: replaces the order list wholesale with the given list,
 * clears loading and failure flags, and records the page.
 */
class OrderListLoadedUpdater(
    private val response: OrderListResponse?,
    private val list: ArrayList<OrderInfo>,
    private val page: Int
) : Function1<BookTagState, BookTagState> {
    override fun invoke(setState: BookTagState): BookTagState {
        return setState.copy(
            orders = list,
            loading = false,
            failed = false,
            nextId = i_2.q(response?.nextId),
            page = page
        )
    }
}
