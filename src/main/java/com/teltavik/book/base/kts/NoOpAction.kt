/*
 * Callback that does nothing; used as the compressor's start handler.
 */
package com.teltavik.book.base.kts

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
