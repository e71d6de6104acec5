/*
 * Matches the server's products against Google Play subscription details and fills in localized
 * price texts. It connects the billing client, posting a loading state when it is not yet
 * connected, and then queries details for all product ids. Each product is looked up by its base
 * plan, and also by its offer when the promo is enabled. A product whose base plan is not found is
 * dropped. If the connection fails, the first query yields nothing, or no product matches, the
 * server list is returned unchanged.
 */
package com.teltavik.book.user.subscribe

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.teltavik.book.base.BaseEffect
import com.teltavik.book.base.pay.PayHelper
import com.teltavik.book.strings.R
import com.teltavik.book.user.export.data.Product
import com.evdetro.framework.core.utils.AppContext
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency

suspend fun SubscribeViewModel.fetchGpProducts(
    serverProducts: List<Product>
): List<Product> {
    if (serverProducts.isEmpty()) return serverProducts

    if (PayHelper.billingClient.connectionState != BillingClient.ConnectionState.CONNECTED) {
        _eventLiveData.value = BaseEffect.Loading
    }

    // 先连接 billingClient，连接失败时直接使用服务端的数据
    if (!PayHelper.connect()) return serverProducts

    var pdrList = PayHelper.productDetailsResult
    if (pdrList == null) {
        _eventLiveData.value = BaseEffect.Loading

        val ids = serverProducts.map { it.id }
        pdrList = PayHelper.queryProductDetailsAsync(ArrayList(ids)) ?: return serverProducts
    } else {
        val ids = serverProducts.map { it.id }
        pdrList = PayHelper.queryProductDetailsAsync(ArrayList(ids))
    }


    fun queryProductDetails(
        productId: String,
        basePlanId: String,
        offerId: String?,
    ): Pair<ProductDetails, ProductDetails.SubscriptionOfferDetails>? {
        return PayHelper.findProductAndPlan(pdrList, productId, basePlanId, offerId)
    }

    // 将服务端商品与 Google Play 商品详情关联起来
    val gpProducts = ArrayList<Product>()
    for (product in serverProducts) {
        Log.e("Subscribe","id=${product.id}")
        val googleBasePlanId = product.basePlanId
        // The offer id is used only when a promo exists and is enabled; otherwise only the base
        // plan price applies.
        val googleOfferId = product.promo?.takeIf { it.enable }?.let { product.promo?.offerId }
        Log.e("Subscribe","googleOfferId=${googleOfferId}")


        // Google Play 基础方案与优惠
        val basePlanResult = queryProductDetails(product.id,googleBasePlanId, null)
        val offerResult = if (googleOfferId != null) {
            queryProductDetails(product.id,googleBasePlanId, googleOfferId)
        } else {
            null
        }


        if (basePlanResult != null) {
            // 获取 Google Play 基础方案的价格
            val basePlanPhases = basePlanResult.second.pricingPhases.pricingPhaseList
            // For example, 4,990,000 micros divided by 10,000 gives 499.
            val basePlanPrice = (basePlanPhases.firstOrNull()?.priceAmountMicros ?: 0L) / 10_000  // 单位是分
            Log.e("Subscribe","basePlanPrice=${basePlanPrice}")

            // 计算每日价格
            val pricePerMonth = if (product.days <= 0) {
                0
            } else {
                // Continuing the example, 4.99 over 30 days gives 0.1663, which rounds half up to
                // 0.17.
                BigDecimal(basePlanPrice / 100.0).divide(product.days.toBigDecimal(), 2, RoundingMode.HALF_UP)
            }

            // 如果有优惠，选择优惠价格；否则选择基础方案价格
            val price = if (offerResult == null) {
                // With an offer, the offer's first pricing phase sets the shown price, so a first
                // phase costing nothing gives a localPrice of 0.0.
                basePlanPrice
            } else {
                (offerResult.second.pricingPhases.pricingPhaseList.firstOrNull()?.priceAmountMicros ?: 0L) / 10_000
            }
            val currencyCode = Currency.getInstance(basePlanPhases.first().priceCurrencyCode).symbol

            // 更新产品信息
            val localPrice = "${price / 100.0} $currencyCode"
            val planPrice = if (pricePerMonth != 0) {
                "$pricePerMonth$currencyCode/${AppContext.getString2(R.string.read_daytime)}"
            } else {
                ""
            }
            val priceText = "${(basePlanPrice / 100.0)} $currencyCode" // 基础方案价格，用来显示
            // The base plan text goes to autoRenewPrice while localPrice may hold the offer price;
            // all other fields are copied unchanged.
            gpProducts.add(product.copy(localPrice = localPrice, localDayPrice = planPrice, autoRenewPrice = priceText))
        }
    }
    Log.e("Subscribe","gpProducts return ${gpProducts.size}")
    return if (gpProducts.isEmpty()) serverProducts else gpProducts


}
