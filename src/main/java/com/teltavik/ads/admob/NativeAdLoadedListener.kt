/*
 * Resumes a suspended native ad load with the delivered ad and no error, but only once the shared
 * AdLoader has stopped loading.
 */
package com.teltavik.ads.admob

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.teltavik.ads.admob.AdMobInitializer.InitAdResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class NativeAdLoadedListener(
    val adLoaderRef: Ref.ObjectRef<AdLoader?>,
    val continuation: Continuation<InitAdResult>
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // The shared reference must be filled before any ad arrives, or this throws.
        val adLoader = adLoaderRef.element
            ?: throw UninitializedPropertyAccessException("lateinit property adLoader has not been initialized")
        if (!adLoader.isLoading()) {
            continuation.resume(InitAdResult(nativeAd, null))
        }
    }
}
