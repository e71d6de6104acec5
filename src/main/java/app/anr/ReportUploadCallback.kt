/*
 * Handles the server's answer to a report upload. When there is no error and the JSON body has
 * "success" true, every report in the list is cleared. Type 0 does this under AnrReporter's crash
 * shield, and any other type does the same without the shield.
 */
package app.anr

import app.crash.CrashShield
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import org.json.JSONException

class ReportUploadCallback(
    val reports: List<InstrumentData>,
    val type: Int
) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        when (type) {
            0 -> {
                // A shielded AnrReporter skips the response entirely, so nothing is cleared.
                if (CrashShield.isShielded(AnrReporter::class.java)) return
                try {
                    try {
                        // A missing or non-boolean "success" makes getBoolean throw JSONException,
                        // which is swallowed. Then no report is passed on, just as when an error is set.
                        if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                            for (data in reports) {
                                data.clear()
                            }
                        }
                    } catch (e: JSONException) {
                    }
                } catch (t: Throwable) {
                    // Catches failures other than JSONException, such as one thrown by clear(),
                    // and records them.
                    CrashShield.recordCrash(AnrReporter::class.java, t)
                }
            }
            else -> {
                // Unlike type 0, only JSONException is caught here, so any other throwable reaches
                // the caller.
                try {
                    if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                        for (data in reports) {
                            data.clear()
                        }
                    }
                } catch (e: JSONException) {
                }
            }
        }
    }
}
