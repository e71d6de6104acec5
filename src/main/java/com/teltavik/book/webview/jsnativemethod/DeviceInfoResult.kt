package com.teltavik.book.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

/**
 * 设备信息结果
 */
data class DeviceInfoResult(
    @SerializedName("os")
    val os: String = "android",

    @SerializedName("osVersion")
    val osVersion: String,

    @SerializedName("apiLevel")
    val apiLevel: Int,

    @SerializedName("screenWidth")
    val screenWidth: Int,

    @SerializedName("screenHeight")
    val screenHeight: Int,

    @SerializedName("versionCode")
    val versionCode: Int,

    @SerializedName("versionName")
    val versionName: String = "v1.2.2",

    @SerializedName("appChannel")
    val appChannel: String = "gp"
)
