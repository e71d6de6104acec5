/*
 * Gathers stored ANR report files, keeps the valid ones, orders them with ReportComparator(0) and
 * uploads at most five under "anr_reports". ReportUploadCallback(…, 0) handles the server's reply.
 * Each step runs only while CrashShield does not shield AnrReporter, and any throwable is recorded
 * there instead of escaping to the caller.
 */
package app.anr

import app.crash.CrashShield
import app.crash2.AnrReportFilter
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray
import java.io.File
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

object AnrReporter {
    @JvmField
    val sending = AtomicBoolean(false)

    @JvmStatic
    fun sendReports() {
        if (CrashShield.isShielded(AnrReporter::class.java)) return
        try {
            if (!Utility.isDataProcessingRestricted) {
                val anrReportDirectory = InstrumentUtility.getInstrumentReportDir()
                // A missing report directory yields an empty list, so an empty JSON array is still
                // sent.
                val list = (anrReportDirectory?.listFiles(AnrReportFilter()) ?: arrayOf<File>()).toList().map { InstrumentData.Builder.load(it) }
                val list2 = ArrayList<InstrumentData>()
                for (report in list) {
                    if (report.isValid) {
                        list2.add(report)
                    }
                }
                Collections.sort(list2, ReportComparator(0))
                // only the five newest reports are sent
                val reportsJson = JSONArray()
                // With eight valid reports, indices 0 to 4 are put; with three, all three are put.
                for (i in 0 until min(list2.size, 5)) {
                    reportsJson.put(list2[i])
                }
                InstrumentUtility.sendReports("anr_reports", reportsJson, ReportUploadCallback(list2, 0))
            }
        } catch (t: Throwable) {
            CrashShield.recordCrash(AnrReporter::class.java, t)
        }
    }

}
