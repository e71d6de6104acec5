/*
 * Accepts a name only when the whole name is the analysis report prefix followed by one or more
 * digits and .json. The regex is rebuilt on every call.
 */
package app.crash2

import com.facebook.internal.instrument.InstrumentUtility
import java.io.File
import java.io.FilenameFilter

/**
 * Accepts the exception analysis report files in the instrument report directory, such as
 * analysis_log_1700000000.json.
 */
class CrashShieldReportFilter : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean {
        return Regex("^${InstrumentUtility.ANALYSIS_REPORT_PREFIX}[0-9]+\\.json$").matches(name)
    }
}
