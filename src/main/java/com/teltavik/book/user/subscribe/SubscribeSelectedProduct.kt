/*
 * Finds the first selected product in the state and launches the view model's subscribeProduct for
 * it, reporting through eventLiveData. If no product is selected, it does nothing.
 */
package com.teltavik.book.user.subscribe

import com.teltavik.book.base.launch

internal class SubscribeSelectedProduct(
    private val viewModel: SubscribeViewModel
) : Function1<SubscribeState, Unit> {

    override fun invoke(state: SubscribeState) {
        val position = state.products.indexOfFirst { it.select }
        if (position < 0) return
        val product = state.products[position]
        viewModel.launch(eventLiveData = viewModel.eventLiveData) {
            viewModel.subscribeProduct(product)
        }
    }
}
