/*
 * Maps the effects emitted for the subscribe page to UI actions. A product event runs
 * subscribeProduct with the event's product and server order id inside launchInLifecycle, which is
 * handed the view model's loading state. A result shows a success or failure toast, and only
 * success closes the page. An already-subscribed effect shows a toast and always closes the page.
 * Any other effect type matches no branch and is ignored.
 */
package com.teltavik.book.user.subscribe.fragment

import com.teltavik.book.base.BaseEffect
import com.teltavik.book.base.launchInLifecycle
import com.teltavik.book.strings.R
import com.teltavik.book.user.subscribe.HasSubscribed
import com.teltavik.book.user.subscribe.SubscribeProductEvent
import com.teltavik.book.user.subscribe.SubscribeResult
import com.evdetro.framework.core.utils.ToastUtils

/**
 * Handles subscribe page events.
 */
class SubscribeEventHandler(val fragment: SubscribeFragment) : Function1<BaseEffect, Unit> {
  override fun invoke(event: BaseEffect) {
    val f = fragment
    when (event) {
      is SubscribeProductEvent -> {
        val product = event.product
        f.launchInLifecycle(f.viewModel.loadingState, true) {
          f.subscribeProduct(product, event.serverOrderId)
        }
      }
      is SubscribeResult -> {
        if (event.result) {
          ToastUtils.showToastRes(R.string.vip_subscribe_success)
          f.finish()
        } else {
          ToastUtils.showToastRes(R.string.vip_subscribe_fail)
        }
      }
      is HasSubscribed -> {
        ToastUtils.showToastRes(R.string.vip_has_subscribed)
        f.finish()
      }
    }
  }
}
