package com.teltavik.book.base.pay

import androidx.annotation.Keep
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * 包含返回结果和订阅信息
 */
@Keep
data class OrderPurchaseEntity(
    var billingResult: BillingResult? = null, // 返回结果内容
    var purchaseList: List<Purchase>? = null
)
