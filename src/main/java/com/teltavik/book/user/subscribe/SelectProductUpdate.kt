/*
 * Marks each product whose id matches the chosen product as selected and clears the select flag on
 * all others. It then emits the new list with the chosen product.
 */
package com.teltavik.book.user.subscribe

import com.teltavik.book.reader.dialog.ReportContentAction
import com.teltavik.book.user.export.data.Product

internal class SelectProductUpdate(
    private val viewModel: SubscribeViewModel,
    private val product: Product
) : Function1<SubscribeState, Unit> {

    override fun invoke(state: SubscribeState) {
        val products = state.products.map {
            // Products that share the chosen id all become selected. If no product matches, every
            // product ends up deselected.
            it.copy(
                select = it.id == product.id
            )
        }
        viewModel.emit(ReportContentAction(1, products, product))
    }
}
