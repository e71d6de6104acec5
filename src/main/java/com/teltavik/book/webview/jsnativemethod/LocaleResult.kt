/*
 * Gson result that gives the language and country codes under snake_case keys.
 */
package com.teltavik.book.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

data class LocaleResult(
    @SerializedName("language_code")
    val languageCode: String,

    @SerializedName("country_code")
    val countryCode: String
)
