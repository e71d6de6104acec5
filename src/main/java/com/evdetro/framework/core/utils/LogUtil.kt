package com.evdetro.framework.core.utils

import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Returns at once; each record is written later in its own IO coroutine, so records from quick
 * successive calls may be logged out of call order.
 */
fun logToFile(level: Level, msg: String) {
    CoroutineScope(Dispatchers.IO).launch {
        LogUtil.logger.log(level, msg)
    }
}

fun compressAndUploadLogs(serverUrl: String) {
    CoroutineScope(Dispatchers.IO).launch {
        LogUtil.d("LogUtil uploadlogdebug", serverUrl)
        LogUtil.d("LogUtil uploadlogdebug", LogUtil.logFile.path)
    }
}
