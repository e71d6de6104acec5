/*
 * Acts as an uncaught-exception handler. It saves a crash report when any throwable in the
 * exception's cause chain has a stack frame that InstrumentUtility.isFromFbOrMeta accepts, then
 * passes the exception on to the wrapped default handler. The companion's sendStoredCrashReports
 * loads stored report files, keeps the valid ones, sorts them with ReportComparator and uploads at
 * most five in one batch.
 */
package crash.report

import app.anr.ReportComparator
import app.anr.ReportUploadCallback
import com.facebook.internal.Utility
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray

class CrashReportHandler(@JvmField val defaultHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        var currentThrowable: Throwable? = e
        var lastThrowable: Throwable? = null
        // Stops at the end of the chain or when a throwable is its own cause, because
        // lastThrowable then equals currentThrowable; for A caused by B caused by B, A and B are
        // each checked once.
        while (currentThrowable != null && currentThrowable !== lastThrowable) {
            if (currentThrowable.stackTrace.any { InstrumentUtility.isFromFbOrMeta(it) }) {
                // The report is built from the top-level e, not from the cause whose frame
                // matched, and the break keeps it to one report per crash.
                ExceptionAnalyzer.execute(e)
                InstrumentData.Builder.build(e, InstrumentData.Type.CrashReport).save()
                break
            }

            lastThrowable = currentThrowable
            currentThrowable = currentThrowable.cause
        }

        // Runs whether or not a report was saved.
        defaultHandler?.uncaughtException(t, e)
    }

    companion object CrashReportSender {
        @JvmField
        var instance: CrashReportHandler? = null

        @JvmStatic
        fun sendStoredCrashReports() {
            // While data processing is restricted, no report files are read or sent.
            if (Utility.isDataProcessingRestricted) {
                return
            }

            val reports = InstrumentUtility.listExceptionReportFiles()
                .map { InstrumentData.Builder.load(it) }
                .filter { it.isValid }
                .sortedWith(ReportComparator(1))

            // At most five stored reports are sent at once
            val reportArray = JSONArray()
            for (index in 0 until minOf(reports.size, 5)) {
                reportArray.put(reports[index])
            }

            InstrumentUtility.sendReports("crash_reports", reportArray, ReportUploadCallback(reports, 1))
        }
    }
}
