/*
 * Keeps an in-memory table of restrictive rules parsed from fetched app settings and answers which
 * rule type applies to an event parameter. loadRules must run first: it clears and refills the
 * shared rules list and the processEventNames set from the restrictiveDataSetting JSON.
 * getMatchedRuleType then scans a snapshot of that list. Both entry points return early when
 * CrashShield reports the object as shielded, and they pass unexpected throwables to
 * CrashShield.recordCrash.
 */
package app.events.restrictive

import android.util.Log
import app.crash.CrashShield
import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

object RestrictiveEventRules {

    private val TAG = RestrictiveEventRules::class.java.canonicalName

    /**
     * Only loadRules fills this list, and a rule enters it only when its JSON has a
     * restrictive_param object.
     */
    private val rules = mutableListOf<RestrictiveRule>()
    /**
     * Holds the keys whose rule JSON has a process_event_name field, with or without restrictive
     * params; it is cleared and refilled on each successful loadRules run.
     */
    private var processEventNames: MutableSet<String> = CopyOnWriteArraySet()
    private var enabled = false

    @JvmStatic
    fun getMatchedRuleType(eventName: String, paramName: String): String? {
        if (CrashShield.isShielded(this)) return null
        try {
            try {
                // The loop runs over a copy, so a concurrent loadRules that clears or adds to the
                // list cannot disturb it.
                val copyOfRules: List<RestrictiveRule> = ArrayList(rules)
                for (rule in copyOfRules) {
                    if (rule == null || eventName != rule.eventName) {
                        continue
                    }
                    // For example, with a rule for event "e1" whose params map "p" to "t", ("e1",
                    // "p") returns "t", while ("e1", "q") and ("e2", "p") fall through to null.
                    for (param in rule.restrictiveParams.keys) {
                        if (paramName == param) {
                            return rule.restrictiveParams[param]
                        }
                    }
                }
            } catch (e: Exception) {
                Log.w(TAG, "getMatchedRuleType failed", e)
            }
        } catch (e: Throwable) {
            CrashShield.recordCrash(this, e)
        }
        return null
    }

    class RestrictiveRule(var eventName: String, var restrictiveParams: HashMap<String, String>)

    @JvmStatic
    fun loadRules() {
        if (CrashShield.isShielded(this)) return
        try {
            val settings =
                    FetchedAppSettingsManager.queryAppSettings(
                            FacebookSdk.getApplicationId(), false) ?: return
            val rulesFromServer = settings.restrictiveDataSetting
            // Check if data is valid
            if (rulesFromServer == null || rulesFromServer.isEmpty()) {
                return
            }
            // A malformed string throws a JSONException here, which the outer catch swallows, so
            // the previous rules stay in place.
            val rulesJsonObject = JSONObject(rulesFromServer)
            try {
                rules.clear()
            } catch (e: Exception) {
                return
            }
            processEventNames.clear()
            // Each top-level key is treated as an event name. A non-object value makes
            // getJSONObject throw, which ends loading and keeps only the rules added so far.
            for (key in rulesJsonObject.keys()) {
                val ruleObjectJSONObject = rulesJsonObject.getJSONObject(key)
                if (ruleObjectJSONObject == null) {
                    continue
                }
                val paramDict =
                        ruleObjectJSONObject.optJSONObject("restrictive_param")
                val restrictiveParams = HashMap<String, String>()
                val rule = RestrictiveRule(key, restrictiveParams)
                if (paramDict != null) {
                    rule.restrictiveParams = HashMap(Utility.convertJSONObjectToStringMap(paramDict))
                    rules.add(rule)
                }
                if (ruleObjectJSONObject.has("process_event_name")) {
                    processEventNames.add(key)
                }
            }
        } catch (e: Exception) {
            return
        } catch (e: Throwable) {
            CrashShield.recordCrash(this, e)
        }
    }
}
