/*
 * Compresses one image source to JPEG in a cache subfolder and suspends until a result arrives or
 * six seconds pass. It clears the folder first and then configures the builder. It registers
 * CompressResultSetup so that the success and error callbacks resume the continuation, and then
 * launches the compression.
 */
package com.teltavik.book.base.kts

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.forjrking.lubankt.Luban
import com.teltavik.book.base.DirUtils
import com.evdetro.framework.core.utils.AppContext
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/**
 * 图片压缩
 */
object ImageCompressor {
    @JvmStatic
    suspend fun compress(obj: Any?): File? {
        val application = AppContext.appContext
        val targetPath = AppContext.getCacheDir2().absolutePath + "/compress"
        DirUtils.createDir(targetPath)
        DirUtils.clearDir(targetPath)
        // Only Bitmap, Uri, File and String are accepted; null or any other type throws
        // IllegalArgumentException before any compression starts.
        val builder = when (obj) {
            is Bitmap -> Luban.with(application).load(obj)
            is Uri -> Luban.with(application).load(obj)
            is File -> Luban.with(application).load(obj)
            is String -> Luban.with(application).load(obj)
            else -> throw IllegalArgumentException("Type error! $obj")
        }
        builder.setOutPutDir(targetPath)
        builder.concurrent(true)
        builder.format(Bitmap.CompressFormat.JPEG)
        builder.ignoreBelow(200L)
        builder.quality(95)
        // On timeout this throws TimeoutCancellationException rather than returning null.
        return withTimeout(6000) {
            suspendCancellableCoroutine { emit ->
                runBlocking(Dispatchers.Main.immediate) {
                    builder.compressObserver(CompressResultSetup(emit))
                }
                builder.launch()
            }
        }
    }
}
