// Stand-in for Google Mobile Ads' InitializationStatus (play-services-ads is not served by the
// registry): the stand-in SDK has no mediation adapters, so the map is empty.
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public class InitializationStatus {
    public Map<String, AdapterStatus> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
