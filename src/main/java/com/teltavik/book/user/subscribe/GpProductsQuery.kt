/*
 * A three-argument function that reads the ProductDetailsResult from a shared Ref each time it is
 * invoked. It passes that result, or null, with the three strings to PayHelper.findProductAndPlan.
 */
package com.teltavik.book.user.subscribe

import kotlin.jvm.internal.Ref
import com.android.billingclient.api.ProductDetailsResult
import com.teltavik.book.base.pay.PayHelper

internal class GpProductsQuery(private val ref: Ref.ObjectRef<*>) : Function3<String, String, String, Any?> {

    override fun invoke(requestUserInfo: String, sessionCode: String, manualSaba: String): Any? =
        PayHelper.findProductAndPlan(ref.element as ProductDetailsResult?, requestUserInfo, sessionCode, manualSaba)
}
