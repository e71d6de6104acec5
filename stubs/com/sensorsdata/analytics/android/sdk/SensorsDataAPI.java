// Stand-in for the Sensors Analytics SDK's SensorsDataAPI (not served by Maven Central): events
// are written to the log instead of being sent.
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;
import org.json.JSONObject;

public final class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private SensorsDataAPI() {
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void track(String eventName, JSONObject properties) {
        Log.d("SensorsDataAPI", "track " + eventName + " " + properties);
    }
}
