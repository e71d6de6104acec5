// Stand-in for Google Mobile Ads' FullScreenContentCallback (play-services-ads is not served by
// the registry): the callbacks of a full-screen ad; all do nothing by default.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdClicked() {
    }
}
