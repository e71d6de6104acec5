package startup.model

import com.rousetime.android_startup.model.LoggerLevel

/**
 * 启动器配置项
 * @param loggerLevel log打印级别
 * @param awaitTimeout 启动器超时时长
 */
class StartupConfig(
    val loggerLevel: LoggerLevel,
    val awaitTimeout: Long,
    val waitOnMainThread: Boolean?
) {
    /**
     * Every field is optional; build() fills in the defaults.
     */
    class Builder {
        var loggerLevel: LoggerLevel? = null

        var awaitTimeout: Long? = null

        var waitOnMainThread: Boolean? = true

        /**
         * Create a run startup configuration object
         * @return StartupConfig
         */
        fun build() = StartupConfig(
            loggerLevel ?: LoggerLevel.NONE,
            awaitTimeout ?: 10000L,
            waitOnMainThread
        )
    }
}
