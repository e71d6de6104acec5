// Stand-in for android-startup's StartupConfig (com.rousetime.android_startup.model; the registry
// serves no build of it): log level, await timeout and cost statistics of one StartupManager.
package com.rousetime.android_startup.model

class StartupConfig private constructor(
    val loggerLevel: LoggerLevel,
    val awaitTimeout: Long,
    val openStatistics: Boolean
) {
    class Builder {
        private var loggerLevel = LoggerLevel.NONE
        private var awaitTimeout = 10000L
        private var openStatistics = false

        fun setLoggerLevel(level: LoggerLevel) = apply { loggerLevel = level }

        /** Milliseconds that await blocks at most. */
        fun setAwaitTimeout(timeoutMilliSeconds: Long) = apply { awaitTimeout = timeoutMilliSeconds }

        /** True logs how long each startup took. */
        fun setOpenStatistics(open: Boolean) = apply { openStatistics = open }

        fun build() = StartupConfig(loggerLevel, awaitTimeout, openStatistics)
    }
}
