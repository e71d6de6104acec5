/*
 * Gson request for the get bridge call; the url is read from the url key through
 * ExtReflectiveTypeAdapterFactory.
 */
package com.teltavik.book.webview.jsnativemethod

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class JSGetRequest(
    @Expose
    @SerializedName("url")
    var url: String
)
