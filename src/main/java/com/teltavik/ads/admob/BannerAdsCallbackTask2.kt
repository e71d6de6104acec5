/*
 * Runs one banner load for the given size and always calls back with a non-null list, which is
 * empty when nothing loaded or the load was skipped.
 */
package com.teltavik.ads.admob

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdView

class BannerAdsCallbackTask2 (private val activity: FragmentActivity, private val size: Int, private val callback: (List<AdView>) -> Unit) {

    suspend fun run() {
        val result = BannerAdManager.loadBannerAds(activity, size)

        if (result != null && result.isNotEmpty()) {
            callback(result)
        } else {
            callback(emptyList())
        }
    }
}
