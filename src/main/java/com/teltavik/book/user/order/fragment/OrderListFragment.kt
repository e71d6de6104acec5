/*
 * Lists the user's coin orders from OrderListViewModel. initData starts observing the user, then
 * asks for the wallet and the first page. Pull and load-more become RefreshAction and
 * LoadMoreAction, and every state change in invalidate is handed, with this fragment, to
 * ConfirmClickListener case 8.
 */
package com.teltavik.book.user.order.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.TextListTopBarBinding
import app.home.list.MultiTypeListAdapter
import coin.order.CoinOrderAdapter
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.base.MultiCaseFunction2
import com.teltavik.book.base.ui.dialog.ConfirmClickListener
import com.teltavik.book.base.ui.setupRecycler
import com.teltavik.book.user.export.data.OrderInfo
import com.teltavik.book.user.order.OrderAction
import com.teltavik.book.user.order.OrderListViewModel
import com.teltavik.book.user.service.UserManager

/**
 * 金币明细: the wallet's remaining coins above the coin orders, refreshed on pull and paged on
 * load-more.
 */
class OrderListFragment : BaseFragment<TextListTopBarBinding>() {
    val viewModel: OrderListViewModel by fragmentViewModel()

    /**
     * Created on first use, which is the register call in initView.
     */
    val adapter: MultiTypeListAdapter<OrderInfo> by lazy { MultiTypeListAdapter<OrderInfo>() }

    /** The binding while the view exists, null before it. */
    val _binding: TextListTopBarBinding? get() = if (view != null) binding else null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TextListTopBarBinding =
        TextListTopBarBinding.inflate(inflater, container, false)

    override fun initView() {
        setImmersiveLayout(requireActivity().window, binding.topBar, true)
        // OrderInfo is the only registered type, matching the adapter's element type.
        adapter.register(OrderInfo::class.java, CoinOrderAdapter())
        binding.recyclerView.setupRecycler(
            adapter, { viewModel.onAction(OrderAction.RefreshAction) },
            { viewModel.onAction(OrderAction.LoadMoreAction) }
        )
    }

    override fun initData() {
        // The coin count follows the signed-in user; case 2 of MultiCaseFunction2 writes it.
        UserManager.observeUserInfo(this) { info, isLogin -> MultiCaseFunction2(this, 2)(info, isLogin) }
        // Wallet info and the first order page are separate requests, sent in this order after the
        // user observer is set.
        viewModel.onAction(OrderAction.LoadWalletInfo)
        viewModel.onAction(OrderAction.RefreshAction)
    }

    /**
     * Reads the state once per change; the listener is made anew each time.
     */
    override fun invalidate() {
        withState(viewModel) { ConfirmClickListener(this, 8)(it) }
    }
}
