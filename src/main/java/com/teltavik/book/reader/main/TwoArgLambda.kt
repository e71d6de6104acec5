package com.teltavik.book.reader.main

import androidx.privacysandbox.ads.adservices.topics.d_2
import kotlin.jvm.internal.l_2

/**
 * Holds the view model class, the key factory and the state class as plain JVM fields.
 */
class TwoArgLambda(
    @JvmField val viewModelClass: l_2,
    @JvmField val keyFactory: () -> String,
    @JvmField val stateClass: l_2
) : d_2(2)
