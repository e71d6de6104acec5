// Stand-in for Google Mobile Ads' ResponseInfo (play-services-ads is not served by the registry):
// what the ad server answered for a loaded ad.
package com.google.android.gms.ads;

public interface ResponseInfo {
    /** The mediation adapter that served the ad, or null when none did. */
    AdapterResponseInfo getLoadedAdapterResponseInfo();

    /** Class name of the mediation adapter that served the ad, or null when none did. */
    String getMediationAdapterClassName();
}
