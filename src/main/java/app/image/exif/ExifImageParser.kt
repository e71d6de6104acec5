/*
 * Reads the EXIF orientation tag from a stream, mapping a failed parse or a zero value to
 * FALLBACK_ORIENTATION. Image type is never detected and is always UNKNOWN.
 */
package app.image.exif

import com.forjrking.lubankt.parser.ImageType

import java.io.IOException
import java.io.InputStream

import androidx.exifinterface.media.ExifInterface

const val FALLBACK_ORIENTATION = -1

class ExifImageParser : ImageParser {
    override fun getImageType(`is`: InputStream): ImageType = ImageType.UNKNOWN

    @Throws(IOException::class)
    override fun getOrientation(`is`: InputStream): Int {
        val orientation = runCatching {
            ExifInterface(`is`).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
        }.getOrDefault(FALLBACK_ORIENTATION)
        // An absent tag yields 1 from the default, not the fallback.
        return if (orientation != 0) orientation else FALLBACK_ORIENTATION
    }

}
