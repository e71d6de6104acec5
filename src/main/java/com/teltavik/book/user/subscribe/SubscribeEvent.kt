/*
 * Page events sent once rather than held as state: createOrder sends StartPurchase or ShowMessage,
 * and restorePurchase sends one of the two restore results.
 */
package com.teltavik.book.user.subscribe

import com.teltavik.book.base.BaseEffect
import com.teltavik.book.user.export.data.Product

/**
 * One-off events of the subscribe page, sent through SubscribeViewModel.eventLiveData.
 */
sealed class SubscribeEvent : BaseEffect() {
    /**
     * message is empty when a failure has no text.
     */
    data class ShowMessage(val message: String) : SubscribeEvent()

    data object RestorePurchaseSuccess : SubscribeEvent()

    data object RestorePurchaseFiled : SubscribeEvent()

    /** The server order exists; the billing flow opens for product against serverOrderId. */
    data class StartPurchase(val product: Product, val serverOrderId: String) : SubscribeEvent()
}
