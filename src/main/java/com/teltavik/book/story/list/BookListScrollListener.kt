package com.teltavik.book.story.list

import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeListBinding
import com.airbnb.mvrx.withState
import com.bumptech.glide.Glide
import com.teltavik.book.story.preload.BookChapterPreloadWorker
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.evdetro.framework.core.utils.LogUtils
import app.ui.VisibleItemScrollListener

class BookListScrollListener(private val fragment: BookHomeListFragment) : VisibleItemScrollListener() {
	override fun onListScrolled(rv: RecyclerView, dx: Int, dy: Int) {
		if (fragment.isAdded) {
			return
		}
	}

	override fun onItemsVisible(visibleItems: ArrayList<Int>) {
		super.onItemsVisible(visibleItems)
		withState(fragment.viewModel) { }
	}

	/**
	 * Starts a load-more from the near-end callback: autoLoadMore steps through PullUpToLoad,
	 * ReleaseToLoad and LoadReleased, so no footer drag is needed. It only runs in state None with
	 * load-more enabled and more data left.
	 */
	override fun onNearEnd() {
		val refreshLayout = (fragment.binding!! as HomeListBinding).refreshLayout
		//当前状态为正在加载时，拦截Load请求
		if (refreshLayout.state == RefreshState.Loading) {
			return
		}
		LogUtils.logVerbose("book_scroll")
		// A zero duration ends the pull animation at once.
		refreshLayout.autoLoadMore(0, 0, 1f, false)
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
