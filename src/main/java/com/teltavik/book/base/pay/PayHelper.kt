/*
 * Wraps the Google Play billing client for subscriptions: it connects, queries subscription
 * product details and owned purchases, opens the purchase sheet, and hands unacknowledged
 * purchases to UserService.syncMessages. Every query goes through the one BillingClient read from
 * billingClientLazy. The query methods do not connect by themselves, so a caller connects first,
 * as checkUserActivePurchasesList does. Callback APIs become suspend functions through
 * suspendCancellableCoroutine or CompletableDeferred. Purchase results are not returned but posted
 * to orderPurchaseLock, and ProductDetailsListener fills productDetailsResult, which
 * findProductAndPlan can then search.
 */
package com.teltavik.book.base.pay

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData as CacheKey
import com.alibaba.android.arouter.launcher.ARouter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.teltavik.book.base.DeferredStartupTask
import com.teltavik.book.base.MultiCaseFunction1
import com.teltavik.book.base.launch
import com.teltavik.book.user.export.UserService
import app.book.api.StoryHelper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import util.CacheHelper
import kotlin.coroutines.resume

object PayHelper {
    /**
     * Holds the last product-details result whose response code was 0, as written by
     * ProductDetailsListener; it stays null until such a query returns.
     */
    public var productDetailsResult: ProductDetailsResult? = null

    /**
     * A MutableLiveData imported under the name CacheKey; postValue lets the billing callback
     * publish from any thread, and observers may see only the latest value when several arrive
     * before delivery.
     */
    public val orderPurchaseLock = CacheKey<OrderPurchaseEntity>()

    public val userService: UserService =
        ARouter.getInstance().navigation(UserService::class.java)

    public val billingClientHolder = CacheHelper()

    /**
     * Created on the first read of billingClient, which casts the value; a value that is not a
     * BillingClient throws ClassCastException there.
     */
    public val billingClientLazy = lazy(DeferredStartupTask(1))

    /** Purchase updates from the billing client, handed on through orderPurchaseLock. */
    public val purchasesUpdatedListener =
        com.android.billingclient.api.PurchasesUpdatedListener { result, purchases ->
            orderPurchaseLock.postValue(OrderPurchaseEntity(result, purchases))
        }

    public val billingClient: BillingClient
        get() = billingClientLazy.value as BillingClient

    /**
     * Returns at once when loginService reports it is unavailable for this context; otherwise the
     * check runs in a launched coroutine, and this call does not wait for it.
     */
    public fun checkUserActivePurchasesList(context: Context) {
        if (!StoryHelper.loginService.isAvailable(context)) {
            return
        }
        launch(null, false, MultiCaseFunction1(1)) {
            if (!connect()) {
                return@launch
            }
            // runCatching drops any failure of the query or of syncMessages, so nothing is
            // rethrown from the coroutine.
            runCatching {
                val result = queryPurchase()
                // Only purchases not yet acknowledged still need to be verified
                val unacknowledged = result.purchasesList.filter { !it.isAcknowledged }
                // Returning here keeps handlePurchaseAsync from getting an empty list, which would
                // make it wait one second and then throw.
                if (unacknowledged.isEmpty()) {
                    return@launch
                }
                handlePurchaseAsync(unacknowledged)
            }
        }
    }

    /**
     * Resumes true when the connection state is already 2 or when setup finishes with response
     * code 0. Resumes false on any other code or on any Throwable, including cancellation of the
     * waiting coroutine.
     */
    public suspend fun connect(): Boolean = withContext(Dispatchers.IO) {
        try {
            suspendCancellableCoroutine<Boolean> { cont ->
                if (billingClient.connectionState == 2) {
                    if (cont.isActive) {
                        cont.resume(true)
                    }
                } else {
                    // The isActive checks in the listener keep a continuation that is already
                    // finished or cancelled from being resumed a second time.
                    val listener = PayHelper.BillingSetupListener(cont)
                    billingClient.startConnection(listener)
                }
            }
        } catch (e: Throwable) {
            false
        }
    }

    class BillingSetupListener(val cont: CancellableContinuation<Boolean>) : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == 0) {
                if (cont.isActive) {
                    cont.resume(true)
                }
            } else {
                if (cont.isActive) {
                    cont.resume(false)
                }
            }
        }

        override fun onBillingServiceDisconnected() {
            // Nothing to do here.
        }
    }

    /**
     * Pairs the product whose productId is id with its offer matching both googlePlanId and
     * catalogCode; a null catalogCode matches only an offer with a null offerId. For example, id
     * "vip", plan "monthly" and code null give the "vip" offer with basePlanId "monthly" and no
     * offerId. Returns null for a null result, an absent product or no matching offer.
     */
    public fun findProductAndPlan(
        result: ProductDetailsResult?,
        id: String,
        googlePlanId: String,
        catalogCode: String?
    ): Pair<ProductDetails, ProductDetails.SubscriptionOfferDetails>? {
        if (result == null) return null
        val productDetails = result.productDetailsList?.find { it.productId == id } ?: return null
        val planDetail = (productDetails.subscriptionOfferDetails ?: emptyList())
            .find { it.basePlanId == googlePlanId && it.offerId == catalogCode }
        if (planDetail != null) {
            val offerDetails = planDetail
            return (productDetails to offerDetails)
        }
        return null
    }

    @Throws(Exception::class)
    public suspend fun handlePurchaseAsync(purchase: List<Purchase>): Boolean = withContext(Dispatchers.IO) {
        if (purchase.isNotEmpty()) {
            return@withContext userService.syncMessages(purchase)
        }
        delay(1000L)
        throw IllegalStateException("该用户没有订单，直接订单校验失败")
    }

    /**
     * Queries all ids as subscriptions in one request and suspends until ProductDetailsListener
     * resumes; the result comes back whatever its response code, so callers check it.
     */
    public suspend fun queryProductDetailsAsync(productIdList: List<String>): ProductDetailsResult {
        val products = productIdList.map { id ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(id)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        val param = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()
        return suspendCancellableCoroutine { cont ->
            val listener = ProductDetailsListener(cont)
            billingClient.queryProductDetailsAsync(param, listener)
        }
    }

    public suspend fun queryPurchase(): PurchasesResult {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
        return withContext(Dispatchers.IO) {
            val deferred = CompletableDeferred<PurchasesResult>()
            // The callback completes the deferred once, and await suspends until then, pairing the
            // billing result with the returned purchase list.
            billingClient.queryPurchasesAsync(params.build()) { billingResult, purchases ->
                deferred.complete(PurchasesResult(billingResult, purchases))
            }
            deferred.await()
        }
    }

    /**
     * Opens Google Play's purchase sheet for one subscription offer, tagged with the server order
     * id; the result, also that of a sheet that cannot open, arrives through orderPurchaseLock.
     */
    public fun purchaseProductAsync(
        activity: Activity,
        productDetails: ProductDetails,
        offerDetail: ProductDetails.SubscriptionOfferDetails,
        serverOrderId: String
    ) {
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .setOfferToken(offerDetail.offerToken)
            .build()
        // Only one ProductDetailsParams is passed, so each sheet offers a single subscription
        // offer.
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams))
            .setObfuscatedAccountId(serverOrderId)
            .build()
        // A sheet that cannot open is reported to the purchases listener as well, so the returned
        // result needs no handling here.
        billingClient.launchBillingFlow(activity, params)
    }
}
