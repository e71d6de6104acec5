/*
 * Functional interface: a lambda can be passed wherever a Callback is expected.
 */
package callback

fun interface Callback<in T> {
    fun accept(data: T)
}
