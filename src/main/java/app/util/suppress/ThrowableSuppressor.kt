package app.util.suppress

import java.lang.reflect.Method

/**
 * Adds suppressed exceptions through Throwable.addSuppressed, looked up by reflection.
 * Does nothing when that method is not available.
 */
open class ThrowableSuppressor {

    object SuppressMethodHolder {
        private val methods = Throwable::class.java.methods

        @JvmField
        val addSuppressedMethod: Method? = methods.find {
            return@find it.name == "addSuppressed"
                && it.parameterTypes.singleOrNull() == Throwable::class.java
        }
        private val getSuppressedMethod: Method? = methods.find { it.name == "getSuppressed" }
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // A no-op when the method was not found; a failing invoke still throws.
        SuppressMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }

}
