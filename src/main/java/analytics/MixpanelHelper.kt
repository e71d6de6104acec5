/*
 * Forwards events and properties to Mixpanel. Every call does nothing while mixpanel is null, so
 * it must be assigned before anything is recorded.
 */
package analytics

import android.os.Bundle
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONException
import org.json.JSONObject

internal object MixpanelHelper {
    var mixpanel: MixpanelAPI? = null

    fun registerSuperProperty(key: String, value: String) {
        mixpanel?.registerSuperProperties(JSONObject().put(key, value))
    }

    fun unregisterSuperProperty(key: String) {
        mixpanel?.unregisterSuperProperty(key)
    }

    fun trackMixpanelEvent(event: Bundle, eventId: String) {
        try {
            // Convert the Bundle to JSONObject
            val jsonObject = JSONObject()
            val keys = event.keySet()
            for (key in keys) {
                // Each entry is read with getString, so only String values carry over. A null
                // result makes JSONObject.put drop that key.
                val value: Any? = event.getString(key)
                jsonObject.put(key, value)
            }

            mixpanel?.let {
                // Events are skipped once the user has opted out of tracking.
                if (!it.hasOptedOutTracking()) {
                    it.track(eventId, jsonObject)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun setPeopleProperties(values: Map<*, *>) {
        val peopleProperties = JSONObject()
        for (entry in values.entries) {
            // Keys must be Strings, because any other key type fails this cast.
            peopleProperties.put(entry.key as String, entry.value)
        }
        mixpanel?.people?.set(peopleProperties)
    }

    fun setSuperProperties(values: Bundle) {
        val superProperties = JSONObject()
        for (key in values.keySet()) {
            superProperties.put(key, values.getString(key))
        }
        mixpanel?.registerSuperProperties(superProperties)
    }
}
