/*
 * A no-argument function returning the wrapped class's Java name, the same string on every call.
 */
package com.teltavik.book.reader.main

import kotlin.reflect.KClass

/**
 * Returns the class name used as the view model key.
 */
class ReaderViewModelKey(private val viewModelClassInlined: KClass<*>) :
    Function0<String> {
    override fun invoke(): String = viewModelClassInlined.java.name
}
