/*
 * Handles the pull-to-refresh and load-more gestures of the book home list fragment, and reports a
 * sampled stat event for each. On refresh it shows the empty layout when the adapter has no items,
 * and opens the network dialog when the fragment is attached but offline. It then sends a
 * first-page refresh action to the fragment's view model, using the for-you variant or the
 * category variant. For the for-you tab it also posts a refresh result to the parent fragment
 * manager.
 */
package com.teltavik.book.story.list

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import app.binding.HomeListBinding
import com.airbnb.mvrx.withState
import com.teltavik.book.story.stat.BookStatEvent
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.prefs.UserProfileProvider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.book.remote.BookLabels
import app.ui.hideLottie
import views.show

class BookListRefreshListener(private val fragment: BookHomeListFragment, private val binding: HomeListBinding) : OnRefreshLoadMoreListener {

	override fun onLoadMore(refreshLayout: RefreshLayout) {//加载下一页数据
		withState(fragment.viewModel) { }
		BookStatEvent(BookStatEvent.Action.LOAD_MORE).reportSampled()
	}

	override fun onRefresh(refreshLayout: RefreshLayout) {//刷新最新数据
		UserProfileProvider.startTiming("book_list")
		if (fragment.adapter.items.size <= 0) {
			binding.emptyLayout.show()
			binding.loadingAnimation.hideLottie()
		}
		if (!fragment.isAdded || fragment.requireContext().isNetworkAvailable()) {
			//当前网络可用, 不用提示网络错误
		} else {
			// Checking isShowing stops repeated refreshes from stacking a second copy of the
			// dialog.
			if (fragment.networkDialog.dialog?.isShowing != true) {
				fragment.networkDialog.show(fragment.childFragmentManager, null)
			}
		}
		// The for-you label becomes an empty category, so only real categories reach
		// ActionBookList.
		var actualCategory = if (fragment.category != BookLabels.forYouLabel) fragment.category else ""
		if (actualCategory.isEmpty()) {
			fragment.viewModel.handleAction(BookListAction.ActionForYouList(recId = "", page = 1, isRefresh = true))
		} else {
			fragment.viewModel.handleAction(BookListAction.ActionBookList(recId = "", page = 1, isRefresh = true, category = actualCategory))
		}
		if (fragment.category == BookLabels.forYouLabel) {
			try {
				fragment.parentFragmentManager.setFragmentResult("extra_refresh", Bundle().apply {
					putBoolean("extra_refresh", true)
				})
			} catch (e: IllegalStateException) {
			}
		}
		BookStatEvent(BookStatEvent.Action.REFRESH).reportSampled()
	}
}

// Whether the active network is connected
private fun Context.isNetworkAvailable(): Boolean {
	val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
	val networkInfo = connectivityManager?.activeNetworkInfo
	return networkInfo != null && networkInfo.isConnected
}
