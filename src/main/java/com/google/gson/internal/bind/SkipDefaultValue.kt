package com.google.gson.internal.bind

/**
 * 字段缺失时，ExtReflectiveTypeAdapterFactory不为其填充默认值
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SkipDefaultValue
