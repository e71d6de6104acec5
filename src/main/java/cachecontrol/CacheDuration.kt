package cachecontrol

import java.util.concurrent.TimeUnit

/**
 * 接口结果可缓存的时长，标在 Retrofit 接口方法上，运行时可由 Invocation 读取
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class CacheDuration(val value: Long, val unit: TimeUnit)
