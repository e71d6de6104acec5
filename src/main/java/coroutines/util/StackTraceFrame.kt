/*
 * One frame in a chain linked through callerFrame; either property may be null.
 */
package coroutines.util

interface StackTraceFrame {
    public val callerFrame: StackTraceFrame?
    public val stackTraceElement: StackTraceElement?
}
