/*
 * Gson payload describing what to share: a required link, an optional description, and whether the
 * link is a deep link, all read through getters.
 */
package com.teltavik.book.webview.jsnativemethod

import com.google.gson.internal.bind.RequiredField
import com.google.gson.annotations.SerializedName

/**
 * 分享内容
 */
data class ShareContent(

    @SerializedName("isDeepLink")
    private val isDeepLink: Boolean,

    @SerializedName("shareDesc")
    private val shareDesc: String?,//分享描述

    @SerializedName("link")
    @RequiredField
    private val link: String//链接
) {
    fun getLink():String{
        return link
    }

    fun getShareDesc():String?{
        return shareDesc
    }

    fun isDeepLink():Boolean{
        return isDeepLink
    }
}
