// Stand-in for Google Mobile Ads' AdView (play-services-ads is not served by the registry): a
// banner view that the stand-in SDK never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        // A second call only replaces the size here, unlike the SDK, which throws
        // IllegalStateException because the size may be set once.
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        // Likewise replaced here, unlike the SDK, which lets the ad unit id be set only once.
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /** Null: the stand-in never loads an ad, so no server answer exists. */
    public ResponseInfo getResponseInfo() {
        return null;
    }

    /** The stand-in SDK has no ads: the load fails at once through the listener. */
    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
        }
    }

    /** Releases the banner; the stand-in holds nothing, so it only empties the view. */
    public void destroy() {
        removeAllViews();
    }
}
