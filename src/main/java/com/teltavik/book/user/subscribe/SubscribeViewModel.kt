package com.teltavik.book.user.subscribe

import androidx.lifecycle.MutableLiveData
import com.teltavik.book.base.BaseEffect
import com.teltavik.book.base.StateMarker
import com.teltavik.book.base.launch
import com.teltavik.book.base.share.book.FragmentCallback
import com.teltavik.book.user.export.data.Product
import com.evdetro.framework.core.mvi.MviViewModel
import kotlin.jvm.internal.Ref
import network.ServiceCreator
import app.api.PaymentApi

class SubscribeViewModel(
    initState: SubscribeState
) : MviViewModel<SubscribeState, SubscribeAction, BaseEffect>(initState) {

    val paymentApi: PaymentApi by ServiceCreator(PaymentApi::class.java)

    val eventLiveData = MutableLiveData<Any>()
    internal val _eventLiveData get() = eventLiveData
    /** Loading and error states of launched steps go to the same stream as the events. */
    val loadingState get() = eventLiveData

    override fun handleAction(action: SubscribeAction) {
        when (action) {
            // Caught: with no purchase to verify, handlePurchaseAsync throws.
            is SubscribeAction.CheckExistPurchase -> launch(null) {
                checkExistPurchase()
            }

            is SubscribeAction.GetProducts -> launch {
                getProducts()
            }

            is SubscribeAction.SelectSubscribeProduct -> reduce(SelectProductUpdate(this, action.product))
            SubscribeAction.Subscribe -> reduce(SubscribeSelectedProduct(this))
            is SubscribeAction.PayComplete -> launch(
                eventLiveData,
                onError = FragmentCallback(this, 13)
            ) {
                payComplete(action.purchases, action.isExchangeOrder)
            }
            is SubscribeAction.CreateOrder -> createOrder(action)
            SubscribeAction.RestorePurchase -> restorePurchase()
            is SubscribeAction.OnPayResult -> launch(eventLiveData) {
                // A flow that ended with nothing bought (no sheet could open, or it was cancelled)
                // is an unsuccessful subscription.
                if (action.result.purchaseList.isNullOrEmpty()) {
                    _eventLiveData.value = SubscribeResult(false)
                } else {
                    payComplete(action.result.purchaseList, false)
                }
            }
        }
    }
}
