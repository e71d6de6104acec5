/*
 * Gson result whose isSupport flag is true unless a value is given.
 */
package com.teltavik.book.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

data class DeeplinkSupportResult(
    @SerializedName("isSupport")
    private val isSupport: Boolean = true
)
