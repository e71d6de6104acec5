package com.teltavik.book.webview.jsnativemethod

import com.google.gson.internal.bind.RequiredField
import t9.d_2

data class CopyText (
        @d_2("text")
        @RequiredField
        private val text: String)

{
    fun getText():String{
        return text
    }
}
