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

internal class SubscribeViewModel(
    initState: SubscribeState
) : MviViewModel<SubscribeState, SubscribeAction, BaseEffect>(initState) {

    val paymentApi: PaymentApi by ServiceCreator(PaymentApi::class.java)

    val eventLiveData = MutableLiveData<Any>()
    internal val _eventLiveData get() = eventLiveData

    // 向GP查询产品
    internal fun queryGooglePlay(list: ArrayList<Product>, i: Int) {
        launch {
            // The ref is created empty here, and toEmptyLines is called on its element before
            // anything in this method assigns it.
            val ref = Ref.ObjectRef<Any?>()
            if (list.isNullOrEmpty()) {
                val it = manualSability()
                if (it.isNotEmpty()) {
                    val etEmptyLines = ref.element
                        .toEmptyLines()
                    val storySystemCommandUpdate = sha256()
                    // The callback passes the ref along with each result and the caller's i to
                    // gpProducts.
                    etEmptyLines.querySkuDetails(it, storySystemCommandUpdate) { r, s ->//查询应用内商品
                        gpProducts(ref, r, s, i)
                    }
                }
            }
        }
    }

    override fun handleAction(action: SubscribeAction) {
        when (action) {
            is SubscribeAction.CheckExistPurchase -> launch {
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
                payComplete(action.result.purchaseList, false)
            }
        }
    }
}
