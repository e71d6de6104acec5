package com.teltavik.book.user.subscribe

import com.teltavik.book.base.pay.PayHelper

/**
 * 检查 Google Play 上已有的购买并交给 PayHelper 处理
 */
suspend fun SubscribeViewModel.checkExistPurchase() {
    // Without a billing connection, existing purchases are not checked and nothing is reported.
    if (!PayHelper.connect()) return

    val r = PayHelper.queryPurchase()
    // The purchase list from the query is handed over as is, even when it is null or empty.
    PayHelper.handlePurchaseAsync(r.purchasesList)
}
