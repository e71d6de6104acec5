/*
 * Turns a case number into an AppsFlyer event name and value map, and forwards both to
 * AppsFlyerLib with the application context.
 */
package analytics

import com.appsflyer.AppsFlyerLib
import com.evdetro.framework.core.utils.AppContext

/**
 * Sends attribution events to AppsFlyer, apart from the trackers of AnalyticsEvent. report and
 * post both send at once.
 */
object EventReporter {
    fun report(event: AttributionEvent) = post(event)

    fun post(event: AttributionEvent) {
        AppsFlyerLib.getInstance().logEvent(AppContext.getAppContext(), event.name, event.values)
    }
}

/**
 * One AppsFlyer event, picked by caseId: 3 is coins spent on a chapter (args: book id, coins), 7
 * a finished third-party sign-in (args: the platform's name).
 */
class AttributionEvent(caseId: Int, vararg args: String) {
    /**
     * Lets callers give the method first, so AttributionEvent("email", 7) equals
     * AttributionEvent(7, "email").
     */
    constructor(method: String, caseId: Int) : this(caseId, method)

    /**
     * Any other caseId throws here, during construction, before values is built.
     */
    val name: String = when (caseId) {
        3 -> "af_spent_credits"
        7 -> "af_login"
        else -> throw IllegalArgumentException("caseId $caseId")
    }

    /**
     * The else branch can therefore only see 7. Passing fewer args than a case reads throws
     * ArrayIndexOutOfBoundsException.
     */
    val values: Map<String, Any> = when (caseId) {
        3 -> mapOf("af_content_id" to args[0], "af_price" to args[1])
        else -> mapOf("af_registration_method" to args[0])
    }
}
