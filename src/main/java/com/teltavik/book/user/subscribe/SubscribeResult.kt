/*
 * An effect carrying the outcome of a subscription; it is false when the pay result holds no
 * purchases.
 */
package com.teltavik.book.user.subscribe

import com.teltavik.book.base.BaseEffect

data class SubscribeResult(val result: Boolean) : BaseEffect()
