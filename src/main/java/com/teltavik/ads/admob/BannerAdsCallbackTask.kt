/*
 * Runs one banner load for the given count and always calls back with a non-null list, which is
 * empty when nothing loaded or the load was skipped.
 */
package com.teltavik.ads.admob

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdView

class BannerAdsCallbackTask (private val activity: FragmentActivity, private val loadSize: Int, private val callback: (List<AdView>) -> Unit) {

    suspend fun run() {
        val result = BannerAdManager.loadBannerAds(activity, loadSize)

        if (result != null && result.isNotEmpty()) {
            callback(result)
        } else {
            callback(emptyList())
        }
    }
}
