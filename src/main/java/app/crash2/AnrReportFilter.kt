/*
 * Accepts a name only when the whole name is the ANR report prefix followed by one or more digits
 * and .json. The regex is built anew on each call.
 */
package app.crash2

import com.facebook.internal.instrument.InstrumentUtility
import java.io.File
import java.io.FilenameFilter

/**
 * Accepts the ANR report files in the instrument report directory, such as anr_log_1700000000.json.
 */
class AnrReportFilter : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean {
        return Regex("^${InstrumentUtility.ANR_REPORT_PREFIX}[0-9]+\\.json$").matches(name)
    }
}
