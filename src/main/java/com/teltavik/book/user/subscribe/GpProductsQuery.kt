package com.teltavik.book.user.subscribe

import kotlin.jvm.internal.Ref
import functions.StringTripleFunction

internal class GpProductsQuery(private val ref: Ref.ObjectRef<*>) : StringTripleFunction<Any?> {

    /**
     * Forwards all three strings unchanged to gpProducts, along with the captured ref.
     */
    override fun invoke(requestUserInfo: String, sessionCode: String, manualSaba: String): Any? =
        gpProducts(ref, requestUserInfo, sessionCode, manualSaba)
}
