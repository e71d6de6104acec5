/*
 * Lists the one action value, error, for foreground service events.
 */
package com.teltavik.global.stat

import analytics.ActionValue

enum class `ForegroundServiceEvent$Action`(override val value: String, val desc: String) : ActionValue {
    ERROR("error", "错误"),
}
