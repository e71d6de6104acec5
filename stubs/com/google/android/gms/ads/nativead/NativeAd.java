// Stand-in for the Google Mobile Ads NativeAd (com.google.android.gms.ads.nativead), which the
// registry does not serve: a loaded native ad, held and handed to the views that show it. No ad is
// ever loaded through the stand-in.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public abstract class NativeAd {
    public abstract void destroy();

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public abstract ResponseInfo getResponseInfo();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
