package app.network

import java.util.concurrent.TimeUnit

/**
 * 接口调用的超时时长，标在 Retrofit 接口方法上，运行时可由 Invocation 读取
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Timeout(val value: Long, val unit: TimeUnit)
