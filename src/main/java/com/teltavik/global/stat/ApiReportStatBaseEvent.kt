/*
 * Defines the open "api" analytics event, with setters for the uri and elapsed_time keys and an
 * action of check, error or success.
 */
package com.teltavik.global.stat

import analytics.ActionValue
import analytics.NamedEvent

open class ApiReportStatBaseEvent(override val action: ActionValue): NamedEvent("api") {
    val uriKey = SuperPropertySetter("uri")
    val elapsedTimeKey = SuperPropertySetter("elapsed_time")

    enum class Action(override val value: String, val desc: String) : ActionValue{
        CHECK("check", "连接检查"),
        ERROR("error", "api层错误"),
        SUCCESS("success", "连接成功"),
    }
}
