package com.evdetro.remoteConfig

import com.google.gson.reflect.TypeToken

// 未指定类型时提供给 Gson 的解析类型
class JsonTypeToken : TypeToken<Any>()
