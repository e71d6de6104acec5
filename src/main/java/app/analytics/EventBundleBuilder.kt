/*
 * Builds the Bundle sent to the on-device gateway service from a list of app events. createBundle
 * always stores the event type and app id, and for custom app events it adds the JSON array from
 * toJsonArray. Both methods return null when CrashShield has them shielded or when anything
 * throws, and they record the error first.
 */
package app.analytics

import android.os.Bundle
import app.crash.CrashShield
import app.event.filter.DeprecatedEventFilter
import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.FetchedAppSettingsManager
import org.json.JSONArray

object EventBundleBuilder {

    @JvmStatic
    fun createBundle(eventType: RemoteServiceWrapper.EventType, applicationId: String, appEvents: List<AppEvent>): Bundle? {
        if (CrashShield.isShielded(EventBundleBuilder::class.java)) {
            return null
        }

        return try {
            Bundle().apply {
                putString("event", eventType.toString())
                putString("app_id", applicationId)
                // For other event types the bundle holds only the two strings. A null array makes
                // the !! throw, and the catch below then returns null.
                if (RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS == eventType) {
                    val jsonArray: JSONArray = toJsonArray(applicationId, appEvents)!!
                    // This return sits inside the inline apply block, so it exits createBundle
                    // itself, and an empty filtered array yields no bundle.
                    if (jsonArray.length() == 0) {
                        return null
                    }
                    putString("custom_events", jsonArray.toString())
                }
            }
        } catch (e: Throwable) {
            CrashShield.recordCrash(EventBundleBuilder::class.java, e)
            null
        }
    }

    fun toJsonArray(applicationId: String, appEvents: List<AppEvent>): JSONArray? {
        if (CrashShield.isShielded(this)) {
            return null
        }

        return try {
            val result = JSONArray()

            // The filter runs on a copy, so the caller's list is left unchanged.
            val events: MutableList<AppEvent> = appEvents.toMutableList()
            DeprecatedEventFilter.filterDeprecatedEvents(events)

            // Implicit events are kept only if the settings fetch succeeds and reports support. A
            // null response or an error leaves this false, and the error is only recorded, not
            // rethrown.
            var includeImplicitEvents = false
            if (!CrashShield.isShielded(this)) {
                try {
                    val queryResponse = FetchedAppSettingsManager.queryAppSettings(applicationId, false)
                    if (queryResponse != null) {
                        includeImplicitEvents = queryResponse.supportsImplicitLogging()
                    }
                } catch (e: Throwable) {
                    CrashShield.recordCrash(this, e)
                }
            }

            // events with an invalid checksum are left out
            for (event in events) {
                if (event.isChecksumValid) {
                    if (event.isImplicit && !includeImplicitEvents) {
                        continue
                    }
                    result.put(event.jsonObject)
                }
            }

            result
        } catch (e: Throwable) {
            CrashShield.recordCrash(this, e)
            null
        }
    }
}
