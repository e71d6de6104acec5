// Stand-in for android-startup's LoggerLevel (com.rousetime.android_startup.model; the registry
// serves no build of it).
package com.rousetime.android_startup.model

enum class LoggerLevel {
    NONE, ERROR, DEBUG
}
