package com.google.gson.internal.bind

/**
 * 字段缺失时不填充默认值；ExtReflectiveTypeAdapterFactory 读取此注解
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SkipDefaultValue
