/*
 * Bridge reply holding the account token, read from AccountPrefs when built; null becomes empty.
 */
package com.teltavik.book.webview.jsnativemethod

import com.google.gson.annotations.SerializedName
import user.store.AccountPrefs

data class TokenResult (
        @SerializedName("token")
        private val token: String = AccountPrefs().token ?: ""
)
