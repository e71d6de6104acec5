// Stand-in for Google Mobile Ads' AdView (play-services-ads is not served by the registry): a
// banner view that the stand-in SDK never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    /** Releases the banner; the stand-in holds nothing, so it only empties the view. */
    public void destroy() {
        removeAllViews();
    }
}
