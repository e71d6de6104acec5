/*
 * Actions the order list view model handles: loading wallet info, loading the next page on
 * pull-up, and refreshing from the start on pull-down; each data object names itself in toString.
 */
package com.teltavik.book.user.order

sealed class OrderAction {
    data object LoadWalletInfo : OrderAction() {
        override fun toString(): String {
            return "LoadWalletInfo"
        }
    }

    /**
     * 上拉触发
     */
    data object LoadMoreAction : OrderAction() {
        override fun toString(): String {
            return "LoadMoreAction"
        }
    }

    /**
     * 下拉刷新
     */
    data object RefreshAction : OrderAction() {
        override fun toString(): String {
            return "RefreshAction"
        }
    }

}
