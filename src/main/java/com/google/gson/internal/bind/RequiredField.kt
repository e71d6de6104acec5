package com.google.gson.internal.bind

/**
 * 字段缺失或为null时，ExtReflectiveTypeAdapterFactory将整个对象解析为null
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequiredField
