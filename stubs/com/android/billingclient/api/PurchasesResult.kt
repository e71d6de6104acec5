// Stand-in for com.android.billingclient.api.PurchasesResult (Google Play Billing, ktx): a
// purchases answer as one value.
package com.android.billingclient.api

data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: List<Purchase>,
)
