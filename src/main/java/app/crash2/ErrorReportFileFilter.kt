/*
 * Accepts a name only when the whole name is the error report prefix followed by one or more
 * digits and .json. The regex is rebuilt on each call.
 */
package app.crash2

import com.facebook.internal.instrument.InstrumentUtility
import java.io.File
import java.io.FilenameFilter

/**
 * Accepts the error report files in the instrument report directory, such as
 * error_log_1700000000.json.
 */
class ErrorReportFileFilter : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean {
        return Regex("^${InstrumentUtility.ERROR_REPORT_PREFIX}[0-9]+\\.json$").matches(name)
    }
}
