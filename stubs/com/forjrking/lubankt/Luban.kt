// Stand-in for Luban-kt's Luban (com.forjrking.lubankt is not served by Maven Central): compresses
// one image (Bitmap, content Uri, File or path) into the output folder with Android's own
// Bitmap.compress, reporting through compressObserver's callbacks on the main thread.
package com.forjrking.lubankt

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.forjrking.lubankt.ext.CompressResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

class Luban private constructor(private val context: Context, private val owner: LifecycleOwner) {

    fun load(bitmap: Bitmap) = Builder(context, owner, bitmap)
    fun load(uri: Uri) = Builder(context, owner, uri)
    fun load(file: File) = Builder(context, owner, file)
    fun load(path: String) = Builder(context, owner, path)

    class Builder internal constructor(
        private val context: Context,
        private val owner: LifecycleOwner,
        private val source: Any,
    ) {
        private var outPutDir: String? = null
        private var format = Bitmap.CompressFormat.JPEG
        private var ignoreBelowKb = 100L
        private var quality = 80
        private var result = CompressResult<Any, File>()

        fun setOutPutDir(path: String) = apply { outPutDir = path }

        /** Only one source is compressed here, so there is nothing to run side by side. */
        fun concurrent(concurrent: Boolean) = this

        fun format(format: Bitmap.CompressFormat) = apply { this.format = format }

        /** A file source no larger than this many KB is returned as it is. */
        fun ignoreBelow(kb: Long) = apply { ignoreBelowKb = kb }

        fun quality(quality: Int) = apply { this.quality = quality }

        fun compressObserver(block: CompressResult<Any, File>.() -> Unit) =
            apply { result = CompressResult<Any, File>().apply(block) }

        /** Starts the compression in the owner's scope; the callbacks run on the main thread. */
        fun launch() {
            owner.lifecycleScope.launch(Dispatchers.Main) {
                result.onStart()
                runCatching { withContext(Dispatchers.IO) { compress() } }
                    .onSuccess { result.onSuccess(it) }
                    .onFailure { result.onError(it, source) }
                result.onCompletion()
            }
        }

        private fun compress(): File {
            val file = when (source) {
                is File -> source
                is String -> File(source)
                else -> null
            }
            if (file != null && file.length() <= ignoreBelowKb * 1024) return file
            val bitmap = when (source) {
                is Bitmap -> source
                is Uri -> context.contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it) }
                else -> BitmapFactory.decodeFile(file!!.absolutePath)
            } ?: throw IllegalArgumentException("Not an image: $source")
            val dir = File(outPutDir ?: context.cacheDir.absolutePath).apply { mkdirs() }
            val extension = if (format == Bitmap.CompressFormat.PNG) "png" else "jpg"
            val out = File(dir, "${System.nanoTime()}.$extension")
            // The bitmap is written at its full pixel size, unlike Luban-kt, which first scales
            // large images down by its sampling rule.
            FileOutputStream(out).use { bitmap.compress(format, quality, it) }
            return out
        }
    }

    companion object {
        fun with(context: Context, owner: LifecycleOwner = ProcessLifecycleOwner.get()) =
            Luban(context.applicationContext, owner)
    }
}
