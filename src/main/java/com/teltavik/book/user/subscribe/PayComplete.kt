/*
 * Passes the purchases, treating a null list as empty, to PayHelper and publishes its result as a
 * SubscribeResult event.
 */
package com.teltavik.book.user.subscribe

import com.android.billingclient.api.Purchase
import com.teltavik.book.base.pay.PayHelper

suspend fun SubscribeViewModel.payComplete(purchases: List<Purchase>?, isExchangeOrder: Boolean) {
    val r = PayHelper.handlePurchaseAsync(purchases.orEmpty())
    _eventLiveData.value = SubscribeResult(r)
}
