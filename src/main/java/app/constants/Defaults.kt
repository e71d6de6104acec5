/*
 * Holds shared constants; INITIAL_INDEX is a compile-time zero.
 */
package app.constants

object Defaults {
    const val INITIAL_INDEX: Int = 0
}
