// Stand-in for com.android.billingclient.api.ProductDetailsResult (Google Play Billing, ktx): a
// product-details answer as one value.
package com.android.billingclient.api

data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?,
)
