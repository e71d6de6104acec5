/*
 * Runnable whose run delegates straight to InterstitialAdManager$preload$1.startPreload, holding
 * no state.
 */
package com.teltavik.ads.admob;

public final class InterstitialPreloadRunnable implements Runnable {

    @Override // java.lang.Runnable
    public final void run() {
        InterstitialAdManager$preload$1.startPreload();
    }
}
