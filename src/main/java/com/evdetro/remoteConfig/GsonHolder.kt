/*
 * Keeps one shared Gson, configured to skip inner classes, for config parsing.
 */
package com.evdetro.remoteConfig

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonHolder {
    // 创建全局唯一的 Gson 实例
    val gson: Gson = GsonBuilder()
        .disableInnerClassSerialization()  // 不序列化内部类
        .create()
}
