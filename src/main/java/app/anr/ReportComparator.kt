/*
 * Compares either InstrumentData reports (types 0 and 1) or byte arrays (any other type), with the
 * type fixed at construction. Only type 0 is tied to AnrReporter's crash shield.
 */
package app.anr

import app.crash.CrashShield
import com.facebook.internal.instrument.InstrumentData

class ReportComparator(val type: Int) : Comparator<Any> {
    override fun compare(left: Any, right: Any): Int {
        return when (type) {
            0, 1 -> {
                val o1 = left as InstrumentData
                val o2 = right as InstrumentData
                // A shielded AnrReporter makes every pair compare equal, so a sort leaves the
                // order as it was.
                if (type == 0 && CrashShield.isShielded(AnrReporter::class.java)) {
                    return 0
                }
                try {
                    // newest timestamp first, reports without a timestamp go to the front
                    o1.compareTo(o2)
                } catch (th: Throwable) {
                    // Type 1 lets a failing comparison propagate. Type 0 records it and treats the
                    // pair as equal.
                    if (type != 0) throw th
                    CrashShield.recordCrash(AnrReporter::class.java, th)
                    0
                }
            }
            else -> {
                val bytes1 = left as ByteArray
                val bytes2 = right as ByteArray
                // Shorter arrays sort first whatever their content. Equal lengths compare signed
                // bytes, so [1, 2] against [1, 5] gives -3, and a byte of -1 sorts before 1.
                if (bytes1.size == bytes2.size) {
                    for (i in bytes1.indices) {
                        val b1 = bytes1[i]
                        val b2 = bytes2[i]
                        if (b1 != b2) return b1.toInt() - b2.toInt()
                    }
                    0
                } else {
                    bytes1.size - bytes2.size
                }
            }
        }
    }
}
