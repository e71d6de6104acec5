/*
 * MVI view model for the order list, holding the PaymentApi service that OrderListFetcher calls.
 * Refresh and load-more both first apply SelectChannelUpdater(4), then hand the current state to
 * OrderListLoader, with refresh restarting at the first page. LoadWalletInfo launches
 * loadWalletInfo in the view model scope with no preceding state update.
 */
package com.teltavik.book.user.order

import app.api.PaymentApi
import com.teltavik.book.base.BaseEffect
import com.teltavik.book.base.launchInViewModel
import com.teltavik.book.base.update.UpdateDependencyProvider
import com.teltavik.book.main.selectchannel.SelectChannelUpdater
import com.evdetro.framework.core.mvi.MviViewModel
import network.ServiceCreator

class OrderListViewModel(initState: OrderListState) :
    MviViewModel<OrderListState, OrderAction, BaseEffect>(initState) {

    val paymentApi by ServiceCreator(PaymentApi::class.java)
    val basePageConfig by lazy(UpdateDependencyProvider(1))

    fun onAction(action: OrderAction) {
        when (action) {
            OrderAction.RefreshAction -> {
                setState(SelectChannelUpdater(4))
                withState(OrderListLoader(this,true))
            }

            OrderAction.LoadMoreAction -> {
                setState(SelectChannelUpdater(4))
                withState(OrderListLoader(this,false))
            }
            is OrderAction.LoadWalletInfo -> {
                launchInViewModel { loadWalletInfo() }
            }

        }
    }
}
