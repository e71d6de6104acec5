/*
 * Carries a view model class, key factory and state class on a two-argument Lambda.
 */
package com.teltavik.book.reader.main

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

class TwoArgLambda(
    @JvmField val viewModelClass: KClass<*>,
    @JvmField val keyFactory: () -> String,
    @JvmField val stateClass: KClass<*>
) : Lambda<Any?>(2)
