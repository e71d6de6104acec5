// Stand-in for Google Mobile Ads' AdListener (play-services-ads is not served by the registry):
// the callbacks of a banner or native ad load; all do nothing by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
