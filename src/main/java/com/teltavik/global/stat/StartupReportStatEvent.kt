package com.teltavik.global.stat

import analytics.ActionValue
import analytics.AnalyticsEvent
import analytics.NamedEvent

@Suppress("unused")
class StartupReportStatEvent(override val action: Action): NamedEvent("startup") {
    val uriKey = AnalyticsEvent.SuperPropertySetter("uri")
    val stateKey = AnalyticsEvent.SuperPropertySetter("state")
    val elapsedTimeKey = AnalyticsEvent.SuperPropertySetter("elapsed_time")

    override fun prepare() {
        throw NullPointerException()
    }

    /**
     * value is the reported string. desc is a readable label only.
     */
    enum class Action(override val value: String, val desc: String) : ActionValue {
        ERROR("error", "api层错误"),
        SUCCESS("success", "连接成功"),
    }
}
