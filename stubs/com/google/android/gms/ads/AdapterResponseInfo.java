// Stand-in for Google Mobile Ads' AdapterResponseInfo (play-services-ads is not served by the
// registry): one mediation adapter's answer.
package com.google.android.gms.ads;

public interface AdapterResponseInfo {
    String getAdSourceName();
}
