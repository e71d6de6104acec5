/*
 * Wraps a single result value of any type.
 */
package startup.model

data class ResultModel<T>(
    val result: T
)
