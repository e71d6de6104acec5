/*
 * Callback for the Google Mobile Ads SDK initialization. When the SDK reports completion, its
 * InitializationStatus is passed on to AsyncInitAdSdkStartup.logInitializationStatus.
 */
package com.teltavik.book.startup.app;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdSdkInitCompleteListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        AsyncInitAdSdkStartup.logInitializationStatus(status);
    }
}
