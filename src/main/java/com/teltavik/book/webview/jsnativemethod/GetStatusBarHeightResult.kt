/*
 * Gson result that carries a height in dp under the height key.
 */
package com.teltavik.book.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

data class GetStatusBarHeightResult(
    @SerializedName("height")
    val height: Int
)
