package crash.report

import app.crash2.i_2
import app.anr.ReportComparator
import app.anr.ReportUploadCallback
import app.crash2.BookTagState
import app.crash2.BookTitleItem
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.t0_2
import org.json.JSONArray
import java.io.File

class CrashReportHandler(@JvmField val defaultHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        var currentThrowable: Throwable? = e
        var lastThrowable: Throwable? = null
        // Walks the cause chain. Comparing each throwable with the previous one stops the loop
        // when a throwable is its own cause.
        while (currentThrowable != null && currentThrowable !== lastThrowable) {
            if (currentThrowable.stackTrace.any { i_2.c(it) }) {
                // The outermost throwable e is recorded, not the matching cause, and the break
                // makes that happen at most once per crash.
                BookTagState.record(e)
                InstrumentData.a_2.b(e, InstrumentData.Type.CrashReport).b()
                break
            }

            lastThrowable = currentThrowable
            currentThrowable = currentThrowable.cause
        }

        // The previous handler is always called, whether or not anything was recorded, so the
        // default crash handling still runs.
        defaultHandler?.uncaughtException(t, e)
    }

    companion object CrashReportSender {
        @JvmField
        var instance: CrashReportHandler? = null

        @JvmStatic
        fun sendStoredCrashReports() {
            if (t0_2.z()) {
                return
            }

            // Reports are filtered and sorted before the five-item cap below, so the cap keeps the
            // first five in ReportComparator order.
            val reports = (i_2.b()?.listFiles(BookTitleItem()) ?: emptyArray<File>())
                .map { InstrumentData.a_2.c(it) }
                .filter { it.a() }
                .sortedWith(ReportComparator(1))

            // At most five stored reports are sent at once
            val reportArray = JSONArray()
            for (index in 0 until minOf(reports.size, 5)) {
                reportArray.put(reports[index])
            }

            i_2.f("crash_reports", reportArray, ReportUploadCallback(reports, 1))
        }
    }
}
