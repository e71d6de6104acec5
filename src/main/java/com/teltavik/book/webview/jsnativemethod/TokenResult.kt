package com.teltavik.book.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

data class TokenResult (
        @SerializedName("token")
        private val token: String = "AppPref.ramToken"
)
