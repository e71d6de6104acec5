package com.teltavik.book.base.kts

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.forjrking.lubankt.ext.CompressResult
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
        // The folder is emptied on every call, so earlier compressed files are deleted and
        // concurrent calls share it.
        DirUtils.createDir(targetPath)
        DirUtils.clearDir(targetPath)
        // Null or any type besides these four throws before compression starts.
        val builder = when (obj) {
            is Bitmap -> com.forjrking.lubankt.d_2.a_2.a().a(obj)
            is Uri -> com.forjrking.lubankt.d_2.a_2.a().b(obj)
            is File -> com.forjrking.lubankt.d_2.a_2.a().c(obj)
            is String -> com.forjrking.lubankt.d_2.a_2.a().d(obj)
            else -> throw IllegalArgumentException("Type error! $obj")
        }
        builder.b = targetPath
        builder.c = true
        builder.e = Bitmap.CompressFormat.JPEG
        builder.d = 200L
        builder.a = 95
        // After 6000 ms this throws TimeoutCancellationException rather than returning null.
        return withTimeout(6000) {
            suspendCancellableCoroutine { emit ->
                runBlocking(Dispatchers.Main.immediate) {
                    CompressResult<Any, File>().apply(CompressResultSetup(emit)).also {
                        builder.f.observe(builder.h, com.forjrking.lubankt.ext.a_2(it))
                    }
                }
                builder.a(builder.h.lifecycleScope, builder.f)
            }
        }
    }
}
