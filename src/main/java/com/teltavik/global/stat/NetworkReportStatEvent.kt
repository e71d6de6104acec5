/*
 * Lists the action values reported for DNS errors and for general connection errors.
 */
package com.teltavik.global.stat

import analytics.ActionValue

enum class `NetworkReportStatEvent$Action`(override val value: String, val desc: String) : ActionValue {
    DNS_ERROR("connect_dns_error", "连接DNS错误"),
    CONNECT_ERROR("connect_error", "连接错误"),
}
