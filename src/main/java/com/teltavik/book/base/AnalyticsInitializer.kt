/*
 * Creates the analytics instance ahead of any event; getInstance returns one shared instance, so a
 * second startup calling this changes nothing.
 */
package com.teltavik.book.base

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Starts the analytics that AnalyticsEvent sends to; the stat startups of the main and push
 * processes run it once the event provider factory is set.
 */
object AnalyticsInitializer {
    fun initialize(context: Context) {
        // Obtained here, on the startup thread, so the first event sent does not create it.
        FirebaseAnalytics.getInstance(context)
    }
}
