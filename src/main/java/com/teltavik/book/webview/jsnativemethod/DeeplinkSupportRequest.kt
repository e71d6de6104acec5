package com.teltavik.book.webview.jsnativemethod

import t9.d_2

data class DeeplinkSupportRequest(
        @d_2("path")
        private val path: String
)
