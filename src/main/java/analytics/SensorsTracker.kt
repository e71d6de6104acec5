/*
 * Copies every Bundle entry into a JSONObject and tracks it with Sensors Data under eventId. A
 * null value leaves its key out, because JSONObject.put removes the key.
 */
package analytics

import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/** 神策事件发送封装 */
internal object SensorsTracker {
    fun track(event: Bundle, eventId: String) {
        val properties = JSONObject()
        for (key in event.keySet()) {
            properties.put(key, event.get(key))
        }
        SensorsDataAPI.sharedInstance().track(eventId, properties)
    }
}
