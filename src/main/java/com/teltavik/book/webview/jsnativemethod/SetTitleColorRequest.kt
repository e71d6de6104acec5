package com.teltavik.book.webview.jsnativemethod

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

/**
 * 标题栏颜色设置
 */
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class SetTitleColorRequest(
    @Expose
    @SerializedName("color")
    var color: String
)
