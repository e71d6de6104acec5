package com.teltavik.book.webview.jsnativemethod

import com.google.gson.internal.bind.RequiredField
import t9.d_2

/**
 * 分享内容
 */
data class ShareContent(

    @d_2("isDeepLink")
    private val isDeepLink: Boolean,

    @d_2("shareDesc")
    private val shareDesc: String?,//分享描述

    @d_2("link")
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
