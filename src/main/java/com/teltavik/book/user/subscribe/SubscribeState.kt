/*
 * Immutable Mavericks state holding the product list, which is empty by default, and a
 * free-product flag, which is false by default.
 */
package com.teltavik.book.user.subscribe

import com.airbnb.mvrx.MavericksState
import com.teltavik.book.user.export.data.Product

data class SubscribeState(
    val products: List<Product> = listOf(),
    val isSelectFreeProduct: Boolean = false,
) : MavericksState
