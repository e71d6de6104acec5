/*
 * Reads build.prop from the system root directory into buildProps once, when the object is first
 * accessed. If reading fails, the error is logged and buildProps stays empty. The stream is closed
 * in both cases.
 */
package com.evdetro.framework.core.utils

import android.os.Environment
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Properties

object BuildPropertiesUtil {

    val buildProps: Properties = Properties()

    init {
        var stream: FileInputStream? = null
        try {
            stream = FileInputStream(File(Environment.getRootDirectory(), "build.prop"))
            buildProps.load(stream)
        } catch (e: IOException) {
            Log.e("BuildPropertiesUtil", "failed to create BuildProperties" + e)
        } finally {
            try {
                stream?.close()
            } catch (e: IOException) {
                // ignored
            }
        }
    }

}
