/*
 * Defines the startup analytics event, with setters for the uri, state and elapsed_time keys and
 * an action of either error or success.
 */
package com.teltavik.global.stat

import analytics.ActionValue
import analytics.NamedEvent

@Suppress("unused")
class StartupReportStatEvent(override val action: Action): NamedEvent("startup") {
    val uriKey = SuperPropertySetter("uri")
    val stateKey = SuperPropertySetter("state")
    val elapsedTimeKey = SuperPropertySetter("elapsed_time")

    fun prepare() {
        throw NullPointerException()
    }

    enum class Action(override val value: String, val desc: String) : ActionValue {
        ERROR("error", "api层错误"),
        SUCCESS("success", "连接成功"),
    }
}
