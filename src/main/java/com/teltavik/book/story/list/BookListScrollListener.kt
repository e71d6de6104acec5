package com.teltavik.book.story.list

import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeListBinding
import com.airbnb.mvrx.withState
import com.bumptech.glide.Glide
import com.teltavik.book.story.preload.BookChapterPreloadWorker
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.evdetro.framework.core.utils.LogUtils
import app.ui.VisibleItemScrollListener

class BookListScrollListener(private val fragment: BookHomeListFragment) : VisibleItemScrollListener() {
	override fun onListScrolled(rv: RecyclerView, dx: Int, dy: Int) {
		if (fragment.isAdded) {
			return
		}
	}

	override fun onItemsVisible(visibleItems: ArrayList<*>) {
		super.onItemsVisible(visibleItems)
		withState(fragment.viewModel) { }
	}

	/**
	 * Starts a load-more from the near-end callback by stepping through PullUpToLoad,
	 * ReleaseToLoad and LoadReleased, so no footer drag is needed.
	 */
	override fun onNearEnd() {
		val refreshLayout = (fragment.binding!! as HomeListBinding).refreshLayout
		//当前状态为正在加载时，拦截Load请求
		if (refreshLayout.Q0 == RefreshState.Loading) {
			return
		}
		LogUtils.logVerbose("book_scroll")
		if (refreshLayout.Q0 == RefreshState.None && refreshLayout.t(refreshLayout.C) && !refreshLayout.n0) {
			refreshLayout.setViceState(RefreshState.Loading)
			// Zero duration before cancel ends any running animation at once, before the reference
			// is cleared.
			val animator = refreshLayout.a1
			if (animator != null) {
				animator.setDuration(0)
				animator.cancel()
			}
			refreshLayout.a1 = null
			val kernel = refreshLayout.P0
			kernel.e(RefreshState.PullUpToLoad)
			if (refreshLayout.L0 != null) {
				if (refreshLayout.Q0 != RefreshState.ReleaseToLoad) {
					kernel.e(RefreshState.ReleaseToLoad)
				}
				refreshLayout.w(RefreshState.LoadReleased)
				refreshLayout.setStateDirectLoading(true)
				refreshLayout.W0 = false
				var footerHeight: Float = refreshLayout.G0
				// Values under 10 are scaled by B0; for example, 2.5 with B0 of 60 gives 150.
				if (footerHeight < 10.0f) {
					footerHeight *= refreshLayout.B0
				}
				val footer = refreshLayout.L0
				if (footer is ClassicsFooter) {
					footer.g(refreshLayout, refreshLayout.B0, footerHeight.toInt())
				}
			} else {
				kernel.e(RefreshState.None)
			}
		}
	}

	override fun onScrollStateHook(newState: Int, recyclerView: RecyclerView) {
		super.onScrollStateHook(newState, recyclerView)
		fragment.apply {
			// Image requests pause while the list moves and resume at idle. A destroyed activity
			// is skipped because Glide rejects it.
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				if (requireActivity() != null && !requireActivity().isDestroyed()) {
					Glide.with(
							requireActivity()
					).resumeRequests()
				}
			} else {
				if (requireActivity() != null && !requireActivity().isDestroyed) {
					Glide.with(requireActivity()).pauseRequests()
				}
			}
		}
	}

	override fun onScrollStarted() {
		// Preloading for "book_list" stops as soon as scrolling begins.
		LogUtils.logVerbose("book_scroll")
		BookChapterPreloadWorker.cancel("book_list");
	}

}
