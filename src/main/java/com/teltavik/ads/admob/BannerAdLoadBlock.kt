/*
 * Starts a single banner load on the given AdView with a default request.
 */
package com.teltavik.ads.admob

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class BannerAdLoadBlock (private val adView: AdView) {

    fun run() {
        adView.loadAd(AdRequest.Builder().build())
    }
}
