/*
 * Passes any action value to the API-report base event; the nested enum offers check, error and
 * success actions with descriptions.
 */
package com.teltavik.book.base.stats

import analytics.ActionValue
import com.teltavik.global.stat.ApiReportStatBaseEvent

open class ApiReportStatEvent(action: ActionValue) :
    ApiReportStatBaseEvent(action) {

    enum class Action(override val value: String, val desc: String) : ActionValue {
        CHECK("check", "连接检查"),
        ERROR("error", "api层错误"),
        SUCCESS("success", "连接成功")
    }

}
