/*
 * Creates a server order for the chosen product before payment, sending the promo flag as trial
 * use and the local price text as the real price. A success emits SubscribeProductEvent carrying
 * the server order id, the already-subscribed code emits HasSubscribed, and every other outcome
 * emits SubscribeResult(false).
 */
package com.teltavik.book.user.subscribe

import result.ApiResult
import com.teltavik.book.user.export.data.CreateOrderBody
import com.teltavik.book.user.export.data.Product
import com.teltavik.book.user.export.data.SubscribeOrderResult

suspend fun SubscribeViewModel.subscribeProduct(data: Product) {
    //要判断用户是否订阅过，接口返回6008，标识已经订阅过
    val result = paymentApi.createOrder(
        req = CreateOrderBody(
            productId = data.id,
            isUsedTrial = data.promo?.enable == true,
            realPrice = data.localPrice
        )
    )

    when (result) {
        is ApiResult.Success -> {
            val wrapper = result.value
            val orderResult = wrapper.data
            _eventLiveData.value = SubscribeProductEvent(
                product = data,
                serverOrderId = orderResult?.orderID.orEmpty()
            )
        }

        is ApiResult.Failure -> {
            if (result.error.serverCode == 6008) {
                _eventLiveData.value = HasSubscribed
            } else {
                _eventLiveData.value = SubscribeResult(false)
            }
        }

        else -> {
            _eventLiveData.value = SubscribeResult(false)

        }
    }
}
