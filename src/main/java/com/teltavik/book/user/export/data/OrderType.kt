/*
 * Maps each kind of order to the integer code stored in OrderInfo.type.
 */
package com.teltavik.book.user.export.data

enum class OrderType(val type: Int) {
    OrderIncome(1),
    OrderOutgoing(2)
}
