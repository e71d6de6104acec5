/*
 * Runtime-visible class annotation listing any number of process-name strings.
 */
package app.processing

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ProcessNames(vararg val process: String)  //vararg 确保参数可以传递多个值
