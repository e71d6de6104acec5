package com.teltavik.book.webview.jsnativemethod

import t9.c_2
import t9.d_2

data class CopyText (
        @d_2("text")
        @c_2
        private val text: String)

{
    fun getText():String{
        return text
    }
}
