/*
 * Keeps avatar files in an avatar folder under getCacheDir2 and hands out content Uris for new
 * empty JPEGs there.
 */
package com.teltavik.book.user.me

import android.net.Uri
import androidx.core.content.FileProvider
import com.evdetro.framework.core.utils.AppContext
import com.teltavik.book.base.DirUtils
import java.io.File

/**
 * 头像文件：头像目录与拍照用的Uri
 */
object AvatarFileUtils {
    @JvmStatic
    fun getAvatarDir(): String = AppContext.getCacheDir2().absolutePath + "/avatar"

    @JvmStatic
    fun createCameraUri(): Uri {
        val dir = getAvatarDir()
        // createTempFile needs the folder to exist, so it is made first.
        DirUtils.createDir(dir)
        val file = File.createTempFile("camera_", ".jpg", File(dir))
        return FileProvider.getUriForFile(AppContext.getAppContext(), "com.teltavik.book.fileProvider", file)
    }
}
