package com.teltavik.book.reader.dialog

import android.view.View
import com.teltavik.book.user.export.data.Product
import com.teltavik.book.user.subscribe.SubscribeState

// 0: report content click, else: apply products and free flag to the subscribe state
class ReportContentAction(
    val kind: Int,
    val owner: Any,
    val payload: Any?,
) : Function1<Any?, Any?> {
    /**
     * Kind 0 forwards the clicked item to the adapter's listener; other kinds return a copied
     * SubscribeState.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val it = input as View
            val adapter = owner as ReportContentAdapter
            adapter.onItemClick.onItemClick(payload as ReportContentData)
            Unit
        }
        else -> {
            val setState = input as SubscribeState
            // isSelectFreeProduct comes from this single product, not from the list.
            val isFree = (payload as Product).isFree()
            val data = owner as List<Product>
            setState.copy(products = data, isSelectFreeProduct = isFree)
        }
    }
}
