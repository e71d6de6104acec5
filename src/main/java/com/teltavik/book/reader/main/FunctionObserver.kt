/*
 * Adapts a lambda to a LiveData Observer whose equality and hash come only from that lambda.
 */
package com.teltavik.book.reader.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a lambda into an Observer.
 */
class FunctionObserver<T>(
    @JvmField val function: (T?) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate, so two wrappers
     * of one lambda are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.functionDelegate
        } else {
            false
        }
    }

    /**
     * Hashes only the lambda, to agree with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
