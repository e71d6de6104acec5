/*
 * Two subscribe-page extensions that each launch one request in viewModelScope and post exactly
 * one event to eventLiveData when it ends. createOrder reads the product from state before the
 * request. restorePurchase connects to billing, queries purchases and hands them on, with any
 * thrown error counted as a failed restore.
 */
package com.teltavik.book.user.subscribe

import com.teltavik.book.base.pay.PayHelper
import com.teltavik.book.user.export.data.CreateOrderBody
import kotlinx.coroutines.launch
import result.ApiResult

/**
 * Creates the server order for the chosen plan; the page opens the billing flow on StartPurchase,
 * or says the user has subscribed already (6008).
 */
internal fun SubscribeViewModel.createOrder(action: SubscribeAction.CreateOrder) = withState { state ->
    val product = state.products.find { it.id == action.productId && it.basePlanId == action.basePlanId }
    // If no product matches both productId and basePlanId, even a created order ends in
    // ShowMessage with an empty message.
    viewModelScope.launch {
        val result = paymentApi.createOrder(
            CreateOrderBody(action.productId, action.promoOfferId != null, action.subCost)
        )
        val orderId = (result as? ApiResult.Success)?.value?.data?.orderID
        eventLiveData.value = if (product != null && orderId != null) {
            SubscribeEvent.StartPurchase(product, orderId)
        } else if ((result as? ApiResult.Failure)?.error?.serverCode == 6008) {
            HasSubscribed // 6008: the user has subscribed already, as subscribeProduct reads it
        } else {
            SubscribeEvent.ShowMessage((result as? ApiResult.Failure)?.error?.msg.orEmpty())
        }
    }
}

/**
 * Sends the purchases Google Play still holds to the server; without any, the restore fails.
 */
internal fun SubscribeViewModel.restorePurchase() {
    viewModelScope.launch {
        val restored = runCatching {
            // && skips the query when connect returns false.
            PayHelper.connect() && PayHelper.handlePurchaseAsync(PayHelper.queryPurchase().purchasesList)
        }.getOrDefault(false)
        eventLiveData.value =
            if (restored) SubscribeEvent.RestorePurchaseSuccess else SubscribeEvent.RestorePurchaseFiled
    }
}
