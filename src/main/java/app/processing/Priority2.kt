/*
 * Runtime-visible class annotation carrying an integer priority, zero when omitted.
 */
package app.processing

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Priority2(val priority : Int = 0)
