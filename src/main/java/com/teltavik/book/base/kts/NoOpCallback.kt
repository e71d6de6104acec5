/*
 * Empty callback installed as the compressor's completion handler.
 */
package com.teltavik.book.base.kts

object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
