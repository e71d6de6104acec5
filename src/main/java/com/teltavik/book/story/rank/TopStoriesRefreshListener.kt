/*
 * Drives the pull-to-refresh and load-more gestures for the category list by calling into the
 * fragment's view model. When there is no category, neither gesture sends a request.
 */
package com.teltavik.book.story.rank

import views.hide
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 刷新
 */
class TopStoriesRefreshListener(private val fragment: TopStoriesCategoryListFragment) : OnRefreshLoadMoreListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // With an empty adapter, the retry button is hidden and the progress animation is
        // cancelled and hidden before the request starts.
        if (fragment.adapter.itemCount <= 0) {
            fragment.binding.retry.hide()
            fragment.binding.progress.run {
                cancelAnimation()
                hide()
            }
        }
        fragment.category?.run {
            // Only the category is passed, so recId takes its default value in the action.
            fragment.viewModel.getTopStoriesCategoryBook(TopStoriesCategoryAction.GetTopStoriesCategoryBook(category = this))
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Paging goes through loadMoreTopStoriesCategoryBook rather than the refresh action.
        fragment.category?.run { fragment.viewModel.loadMoreTopStoriesCategoryBook(this) }
    }

}
