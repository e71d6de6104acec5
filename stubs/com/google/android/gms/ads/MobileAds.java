// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads; play-services-ads is not
// served by the registry): initialization finishes at once with no mediation adapters.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static final InitializationStatus STATUS = new InitializationStatus();
    private static volatile boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initialized = true;
        // The listener runs inside this call, unlike the SDK, which calls it later, once
        // initialization completes.
        if (listener != null) {
            listener.onInitializationComplete(STATUS);
        }
    }

    /** Null until initialize has run, as in the SDK. */
    public static InitializationStatus getInitializationStatus() {
        return initialized ? STATUS : null;
    }
}
