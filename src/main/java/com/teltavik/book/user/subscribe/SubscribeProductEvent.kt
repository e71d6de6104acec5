/*
 * An effect that pairs a chosen product with its server order id.
 */
package com.teltavik.book.user.subscribe

import com.teltavik.book.base.BaseEffect
import com.teltavik.book.user.export.data.Product

internal data class SubscribeProductEvent(
    val product: Product,
    val serverOrderId: String
) : BaseEffect()
