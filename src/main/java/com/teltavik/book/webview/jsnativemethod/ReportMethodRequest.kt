package com.teltavik.book.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

/**
 * 上报事件
 */
data class ReportMethodRequest(
    @SerializedName("type")
    val type: String,

    @SerializedName("eventName")
    val eventName: String,

    @SerializedName("params")
    val params: Map<String, String>?
)
