/*
 * Google Mobile Ads paid-event listener that forwards each reported AdValue unchanged to
 * AppOpenAdManager$fetchAd$1.onPaidEvent.
 */
package com.teltavik.ads.admob;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class PaidEventForwarder implements OnPaidEventListener {

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        AppOpenAdManager$fetchAd$1.onPaidEvent(adValue);
    }
}
