/*
 * Gson payload for copyToClipBoard; text is marked as a required field and is read through
 * getText.
 */
package com.teltavik.book.webview.jsnativemethod

import com.google.gson.internal.bind.RequiredField
import com.google.gson.annotations.SerializedName

data class CopyText (
        @SerializedName("text")
        @RequiredField
        private val text: String)

{
    fun getText():String{
        return text
    }
}
