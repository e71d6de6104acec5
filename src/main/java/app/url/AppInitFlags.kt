/*
 * Supplies a Gson object constructor that creates an empty TreeMap, plus unrelated static helpers:
 * a non-finite-aware double chooser, a power-of-two table sizer, a directory ensurer, a hash
 * mixer, an external-storage check and a C-style byte escaper. The helpers are independent and
 * none of them reads the mutable enabled flag.
 */
package app.url

import android.os.Environment

import com.google.common.primitives.Doubles
import com.google.gson.internal.ObjectConstructor
import com.google.protobuf.ByteString

import java.io.File
import java.util.TreeMap

class AppInitFlags : ObjectConstructor<Any> {
    companion object {
        var enabled: Boolean = true

        fun under(x: Double, y: Double): Double {
            // A finite x returns y; otherwise x is returned unless y is also non-finite and
            // differs from it. For example, under(1.0, 5.0) is 5.0, under(+inf, 2.0) is +inf, and
            // under(+inf, -inf) is NaN.
            return if (Doubles.isFinite(x)) y else if (!Doubles.isFinite(y) && x != y) Double.NaN else x
        }
        fun tableSize(expectedInsertions: Int, falsePositiveProbability: Double): Int {
            // Inputs below 2, including zero and negatives, are raised to 2.
            val target = Math.max(expectedInsertions, 2)
            // For example, 100 insertions with factor 0.5: highestOneBit gives 64, and 100 > 32,
            // so 128 is returned.
            val tableSize = Integer.highestOneBit(target)
            // Round to next largest power of two if we are beyond the optimal position for it to be the closest power of two.
            return if (target > (falsePositiveProbability * tableSize).toInt()) {
                // When doubling overflows, the size is capped at 2^30.
                val next = tableSize shl 1
                // Doubling 2^30 wraps to a negative Int, which is caught by the next > 0 test.
                if (next > 0) next else 1073741824
            } else tableSize
        }

        fun ensureDirectory(directory: File?): Boolean {
            // A null path gives false; an existing path counts only if it is a directory;
            // otherwise mkdirs creates it along with its parents and reports whether that
            // succeeded.
            return if (directory == null) {
                false
            } else if (directory.exists()) {
                directory.isDirectory()
            } else {
                directory.mkdirs()
            }
        }
        /**
         * A null key hashes as 0, and mixK1(0) is 0.
         */
        fun smearedHash(k: Any?): Int = mixK1(k?.hashCode() ?: 0)
        fun mixK1(k: Int): Int {
            // Multiplies, rotates left by 15 bits, then multiplies again; Int overflow simply
            // wraps.
            val k1 = k * -862048943L.toInt()
            val k2 = Integer.rotateLeft(k1, 15)
            val k3 = k2 * 461845907L.toInt()
            return k3
        }
        fun toFile(fileName: String?): File? {
            // A null or empty name gives null instead of a File.
            return if (fileName.isNullOrEmpty().not()) File(fileName.toString()) else null
        }

        @JvmStatic
        fun isExternalStorageMounted(): Boolean {
            val state: String = Environment.getExternalStorageState()
            // "mounted_ro" passes the first test, but the second call requires "mounted", so
            // read-only storage yields false.
            return ("mounted" == state || "mounted_ro" == state) && "mounted" == Environment.getExternalStorageState()
        }

        fun escapeBytes(input: ByteString): String {
            // The input size is the least capacity needed, since each byte adds at least one
            // character.
            val builder = StringBuilder(input.size())
            for (i in 0 until input.size()) {
                when (val b: Byte = input.byteAt(i)) {
                    7.toByte() -> builder.append("\\a")
                    8.toByte() -> builder.append("\\b")
                    12.toByte() -> builder.append("\\f")
                    10.toByte() -> builder.append("\\n")
                    13.toByte() -> builder.append("\\r")
                    9.toByte() -> builder.append("\\t")
                    11.toByte() -> builder.append("\\v")
                    92.toByte() -> builder.append("\\\\")
                    39.toByte() -> builder.append("\\'")
                    34.toByte() -> builder.append("\\\"")
                    else ->                 // Only ASCII characters between 0x20 (space) and 0x7e (tilde) are
                        // printable. Other byte values must be escaped.
                        if (b >= 0x20 && b <= 0x7e) {
                            builder.append(b.toInt().toChar())
                        } else {
                            // Bytes 0x80 and above are negative as Byte, so they fail the range
                            // test and also land here.
                            builder.append('\\')
                            // Three octal digits come from bits 7-6, 5-3 and 2-0; for example,
                            // byte 0 becomes \000 and byte 0xFF becomes \377.
                            builder.append((((b.toInt() ushr 6) and 0x3) + '0'.code).toChar())
                            builder.append((((b.toInt() ushr 3) and 0x7) + '0'.code).toChar())
                            builder.append(((b.toInt() and 0x7) + '0'.code).toChar())
                        }
                }
            }
            return builder.toString()
        }

    }
    /**
     * Each call returns a new empty TreeMap, which orders keys naturally and so needs mutually
     * comparable keys.
     */
    override fun construct(): Any = TreeMap<Any, Any>()

}
