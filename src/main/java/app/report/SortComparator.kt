/*
 * Compares ErrorReportData values when kind is 0 and Uuid values for any other kind, casting both
 * arguments, so a mismatched or null element throws.
 */
package app.report

import com.facebook.internal.instrument.errorreport.ErrorReportData
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
class SortComparator(val kind: Int) : Comparator<Any?> {

    override fun compare(left: Any?, right: Any?): Int {
        return when (kind) {
            0 -> {
                val item = left as ErrorReportData
                val other = right as ErrorReportData
                item.compareTo(other)
            }
            else -> (left as Uuid).compareTo(right as Uuid)
        }
    }
}
