package com.google.gson.internal.bind

/**
 * 字段缺失时整个对象解析为 null；ExtReflectiveTypeAdapterFactory 读取此注解
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequiredField
