/*
 * Contract for reading an image type and an orientation from an input stream; either call may
 * throw IOException.
 */
package app.image.exif

import com.forjrking.lubankt.parser.ImageType

import java.io.IOException
import java.io.InputStream

interface ImageParser {
    @Throws(IOException::class)
    fun getImageType(`is`: InputStream): ImageType

    @Throws(IOException::class)
    fun getOrientation(`is`: InputStream): Int
}
