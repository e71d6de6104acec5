/*
 * Keeps a server-supplied list of deprecated event names and per-event deprecated parameter rules,
 * and drops deprecated events from outgoing batches. loadDeprecatedEvents fills both collections
 * from the restrictive data JSON in the app settings. filterDeprecatedEvents then removes matching
 * events from the list it is given, but only while enabled is true. CrashShield wraps both entry
 * points: once the class is shielded they return at once, and any Throwable that escapes is
 * recorded.
 */
package app.event.filter

import app.crash.CrashShield
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import org.json.JSONObject

object DeprecatedEventFilter {

    /**
     * Gate for filterDeprecatedEvents: while false, filtering does nothing and every event passes
     * through.
     */
    var enabled = false
    /**
     * Filled by loadDeprecatedEvents with one rule per key not flagged as deprecated; a rule's
     * parameter list may be empty.
     */
    val deprecatedParamRules: MutableList<DeprecatedParamRule> = ArrayList()
    val deprecatedEvents: MutableSet<String> = HashSet()

    @JvmStatic
    fun filterDeprecatedEvents(events: MutableList<AppEvent>) {
        if (CrashShield.isShielded(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                // Event names must match exactly. Removal goes through the iterator, so the list
                // can be changed while it is walked.
                if (deprecatedEvents.contains(iterator.next().name)) {
                    iterator.remove()
                }
            }
        } catch (th: Throwable) {
            CrashShield.recordCrash(DeprecatedEventFilter::class.java, th)
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashShield.isShielded(this)) {
            return
        }
        try {
            val fetchAppSettings = FetchedAppSettingsManager.queryAppSettings(
                FacebookSdk.getApplicationId(),
                false
            ) ?: return
            val rules = fetchAppSettings.restrictiveDataSetting ?: return
            if (rules.isNotEmpty()) {
                val obj = JSONObject(rules)
                // Only the parameter rules are reset on a reload; deprecatedEvents keeps the names
                // added by earlier loads.
                deprecatedParamRules.clear()
                val keys: Iterator<*> = obj.keys()
                while (keys.hasNext()) {
                    val key: String = keys.next() as String
                    val json = obj.getJSONObject(key)
                    if (json != null) {
                        // Example:
                        // {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}} adds a
                        // to deprecatedEvents and adds the rule b with parameters [x].
                        if (json.optBoolean("is_deprecated_event")) {
                            deprecatedEvents.add(key)
                        } else {
                            val deprecatedParamArray = json.optJSONArray("deprecated_param")
                            val rule =
                                DeprecatedParamRule(key, ArrayList())
                            if (deprecatedParamArray != null) {
                                rule.deprecateParams = ArrayList(Utility.convertJSONArrayToList(deprecatedParamArray))
                            }
                            deprecatedParamRules.add(rule)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        } catch (th: Throwable) {
            // JSON errors are Exceptions, and the empty catch above swallows them, so whatever
            // loaded before the failure is kept; only other Throwables are recorded.
            CrashShield.recordCrash(this, th)
        }
    }

    class DeprecatedParamRule(var eventName: String, var deprecateParams: ArrayList<String>)
}
