package com.teltavik.book.webview.jsnativemethod

import t9.d_2

data class TokenResult (
        @d_2("token")
        private val token: String = "AppPref.ramToken"
)
