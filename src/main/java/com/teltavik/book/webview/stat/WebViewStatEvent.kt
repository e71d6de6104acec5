/*
 * Defines the web_view analytics event, built with either an ERROR or a REPORT action, plus a set
 * of super-property setters.
 */
package com.teltavik.book.webview.stat

import analytics.ActionValue
import analytics.AnalyticsEvent.SuperPropertySetter
import analytics.NamedEvent

class WebViewStatEvent(override val action: Action) : NamedEvent("web_view") {

    /**
     * Each setter is bound to the single property key given to its constructor.
     */
    val uriProp = SuperPropertySetter("uri")
    val h5ActionProp = SuperPropertySetter("h5_action")
    val resultProp = SuperPropertySetter("result")
    val eventNameProp = SuperPropertySetter("event_name")
    val paramsProp = SuperPropertySetter("params")

    enum class Action(override val value: String, val desc: String) : ActionValue {
        ERROR("error", "发生错误"),
        REPORT("report", "上报"),
    }
}
