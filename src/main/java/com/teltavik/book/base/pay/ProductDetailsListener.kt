/*
 * Bridges the product-details callback to the suspended query: it builds a ProductDetailsResult
 * and resumes the waiting coroutine with it.
 */
package com.teltavik.book.base.pay

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.ProductDetailsResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ProductDetailsListener(
    val continuation: CancellableContinuation<ProductDetailsResult>
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        val result = ProductDetailsResult(billingResult, productDetailsList)
        // Both branches resume with the same result. Only response code 0 overwrites
        // PayHelper.productDetailsResult, so a failed query leaves the earlier cached result in
        // place.
        if (billingResult.responseCode == 0) {
            PayHelper.apply {
                this.productDetailsResult = result
            }
            continuation.resume(result)
        } else {
            continuation.resume(result)
        }
    }
}
