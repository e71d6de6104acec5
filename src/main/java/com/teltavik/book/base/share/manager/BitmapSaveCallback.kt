/*
 * Receives an OkHttp response, decodes its body as a bitmap, writes it as a JPEG to filePath, and
 * resumes the waiting coroutine with a Uri for that file. Any exception raised while decoding,
 * creating the file or writing it ends as ApiResult.Failure. A body that does not decode gives a
 * null bitmap, so compress throws and the result is also a failure. The finally block closes the
 * response and the stream on every path.
 */
package com.teltavik.book.base.share.manager

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.evdetro.framework.core.utils.AppContext
import fileutils.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import errors.ApiError
import result.ApiResult
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class BitmapSaveCallback(
    private val continuation: CancellableContinuation<ApiResult<Uri>>,
    private val filePath: String,
) :
    Callback {
    override fun onResponse(call: Call, response: Response) {
        var fos: FileOutputStream? = null
        try {
            val inputStream = response.body?.byteStream()
            val bitmap = BitmapFactory.decodeStream(inputStream)
            val file = File(filePath)
            val dir = FileUtils.getFileByPath(filePath)
            // Missing parent directories are created before the file itself. An IOException from
            // createNewFile is only printed, so any real problem surfaces when FileOutputStream is
            // opened and is reported as a failure.
            if (dir != null && !dir.exists()) {
                if (FileUtils.createOrExistsDir(dir.parentFile)) {
                    try {
                        dir.createNewFile(); //最终创建文件
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            fos = FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // The isActive check keeps a cancelled or already resumed continuation from being
            // resumed a second time.
            if (continuation.isActive) {
                val context = AppContext.getContext()
                // On API 24 and above, the authority is packageName + ".fileProvider". It must
                // match a FileProvider declared for the app, otherwise getUriForFile throws and
                // the caller receives a failure.
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // 7.0 以上
                    FileProvider.getUriForFile(
                        context,
                        context.packageName + ".fileProvider",
                        file
                    )
                } else {
                    Uri.fromFile(file);
                }
                continuation.resume(ApiResult.Success(uri));
            }
        } catch (e: Exception) {
            if (continuation.isActive) {
                continuation.resume(ApiResult.Failure(ApiError()));
            }
        } finally {
            response.close()
            fos?.flush()
            fos?.close()
        }
    }

    /**
     * A transport failure resumes with a generic ApiError, with no isActive check.
     */
    override fun onFailure(call: Call, e: IOException) {
        continuation.resume(ApiResult.Failure(ApiError()));
    }
}
