/*
 * Gson payload for isDeeplinkSupport, holding the value under the key path.
 */
package com.teltavik.book.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

data class DeeplinkSupportRequest(
        @SerializedName("path")
        private val path: String
)
