package com.teltavik.book.user.order

import kotlin.jvm.functions.Function1

/**
 * Reducer for a failed load: keeps the current orders and page, only clearing loading and setting
 * the failure flag.
 */
object OrderListFailedUpdater : Function1<BookTagState, BookTagState> {
    override fun invoke(setState: BookTagState): BookTagState {
        return setState.copy(
            loading = false,
            failed = true
        )
    }
}
