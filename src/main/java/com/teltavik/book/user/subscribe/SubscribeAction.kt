/*
 * The intents the subscribe view model handles: loading products, checking or restoring existing
 * purchases, selecting and buying a product, creating a server order, and reporting billing
 * results.
 */
package com.teltavik.book.user.subscribe

import com.android.billingclient.api.Purchase
import com.teltavik.book.base.pay.OrderPurchaseEntity
import com.teltavik.book.user.export.data.Product

sealed class SubscribeAction {

    data object GetProducts : SubscribeAction()

    data object CheckExistPurchase : SubscribeAction()

    data class SelectSubscribeProduct(val product: Product) : SubscribeAction()
    data object Subscribe : SubscribeAction()
    /**
     * The view model passes isExchangeOrder through to payComplete. OnPayResult instead calls
     * payComplete with false.
     */
    data class PayComplete(val purchases: List<Purchase>, val isExchangeOrder: Boolean) : SubscribeAction()

    /** Creates the server order for a plan; promoOfferId is null when the base plan is bought. */
    data class CreateOrder(
        val productId: String,
        val basePlanId: String,
        val subCost: String,
        val promoOfferId: String?
    ) : SubscribeAction()

    data object RestorePurchase : SubscribeAction()

    /**
     * The view model treats a null or empty purchase list in the result as a failed subscription.
     */
    data class OnPayResult(val result: OrderPurchaseEntity) : SubscribeAction()
}
