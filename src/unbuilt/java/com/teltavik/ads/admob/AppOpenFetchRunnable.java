/*
 * Runnable whose run calls AppOpenAdManager$fetchAd$1.fetchAgain, holding no state.
 */
package com.teltavik.ads.admob;

public final class AppOpenFetchRunnable implements Runnable {

    @Override // java.lang.Runnable
    public final void run() {
        AppOpenAdManager$fetchAd$1.fetchAgain();
    }
}
