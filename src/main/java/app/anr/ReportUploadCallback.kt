package app.anr

import app.crash2.i_2
import app.crash.CrashShield
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import org.json.JSONException

/**
 * Type 0 is skipped when shielded and records any failure. Other types let failures other than
 * JSONException reach the caller.
 */
class ReportUploadCallback(
    val reports: List<InstrumentData>,
    val type: Int
) : GraphRequest.b_2 {

    override fun b(response: GraphResponse) {
        when (type) {
            0 -> {
                if (CrashShield.isShielded(AnrReporter::class.java)) return
                try {
                    try {
                        // A missing or non-boolean "success" makes getBoolean throw JSONException,
                        // which is swallowed. Then no report is passed on, just as when c is set.
                        if (response.c == null && response.d?.getBoolean("success") == true) {
                            for (data in reports) {
                                i_2.a(data.a)
                            }
                        }
                    } catch (e: JSONException) {
                    }
                } catch (t: Throwable) {
                    CrashShield.recordCrash(AnrReporter::class.java, t)
                }
            }
            else -> {
                try {
                    if (response.c == null && response.d?.getBoolean("success") == true) {
                        for (data in reports) {
                            i_2.a(data.a)
                        }
                    }
                } catch (e: JSONException) {
                }
            }
        }
    }
}
