/*
 * Configures a CommonRecyclerView in one call: it clears outerRecycledViewPool, sets the adapter,
 * and stores the refresh and load-more callbacks with their enable flags. onLoadMore has no
 * default, so every caller must pass it, even as null.
 */
package com.teltavik.book.base.ui

import multitype.MultiTypeAdapter

fun CommonRecyclerView.setupRecycler(
    adapter: MultiTypeAdapter,
    onRefresh: (() -> Unit)? = null,
    onLoadMore: (() -> Unit)?,
    enableLoadMore: Boolean = true,
    enableRefresh: Boolean = true
) {
    this.outerRecycledViewPool = null
    listAdapter = adapter
    this.onRefresh = onRefresh
    this.onLoadMore = onLoadMore
    this.enableLoadMore = enableLoadMore
    this.enableRefresh = enableRefresh
}
