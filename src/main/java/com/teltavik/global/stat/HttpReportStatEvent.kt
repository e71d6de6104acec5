/*
 * Defines the open "http" analytics event, with setters for the uri, code and error keys and an
 * action from the nested enum.
 */
package com.teltavik.global.stat

import analytics.ActionValue
import analytics.NamedEvent

open class HttpReportStatEvent(override val action: Action): NamedEvent("http") {
    val uriKey = SuperPropertySetter("uri")
    val codeKey = SuperPropertySetter("code")
    val errorKey = SuperPropertySetter("error")

    fun prepare() {
        throw NullPointerException()
    }

    /**
     * Each value string is the reported action name, and desc holds a readable label.
     */
    enum class Action(override val value: String, val desc: String) : ActionValue {
        CONNECT_ERROR_UNKNOWN_HOST("connect_error_unknown_host", "unknow_host错误"),
        CONNECT_ERROR_SSL("connect_error_ssl", "ssl错误"),
        CONNECT_ERROR("connect_error", "连接错误"),
        API_CODE_ERROR("api_code_error", "api层错误"),
        CONNECT_SUCCESS("connect_success", "连接成功"),
        CONNECT_DEBUG("connect_debug", "连接调试"),
    }
}
