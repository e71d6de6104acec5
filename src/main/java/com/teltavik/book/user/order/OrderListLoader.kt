package com.teltavik.book.user.order

import com.teltavik.book.base.launchInViewModel

/**
 * refresh is true for RefreshAction and false for LoadMoreAction; getOrderList runs through
 * launchInViewModel.
 */
class OrderListLoader(private val viewModel: OrderListViewModel, private val refresh: Boolean) :
    Function1<OrderListState, Unit> {
    override fun invoke(orderState: OrderListState) {
        viewModel.launchInViewModel { getOrderList(refresh, orderState, viewModel) }
    }
}
