package com.teltavik.book.base

import java.io.IOException

/**
 * IOException that wraps a coroutine cancellation.
 */
class CancelException(cause: Exception) : IOException(cause.message ?: "", cause)
