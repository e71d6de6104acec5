package com.teltavik.book.story.rank

import views.hide
import listener.RefreshLoadMoreListener
import refresh.RefreshContainer

/**
 * 刷新
 */
class TopStoriesRefreshListener(private val fragment: TopStoriesCategoryListFragment) : RefreshLoadMoreListener {

    override fun onRefresh(refreshLayout: RefreshContainer) {
        // With no items shown yet, the retry and progress views are hidden before the request
        // starts.
        if (fragment.adapter.items.size <= 0) {
            fragment.binding.retry.hide()
            fragment.binding.progress.run {
                e()
                hide()
            }
        }
        // No request is sent while category is null.
        fragment.category?.run {
            fragment.viewModel.getTopStoriesCategoryBook(TopStoriesCategoryAction.GetTopStoriesCategoryBook(this))
        }
    }

    override fun onLoadMore(refreshLayout: RefreshContainer) {}

}
