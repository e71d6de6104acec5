/*
 * An Exception subclass that carries only a message string.
 */
package com.teltavik.book.base.network

class HttpStatusException(message: String) : Exception(message)
