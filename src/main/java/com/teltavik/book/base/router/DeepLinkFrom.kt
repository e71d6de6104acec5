/*
 * Holds the "_from" query value that marks a deep link opened from a push.
 */
package com.teltavik.book.base.router

enum class DeepLinkFrom(val value: String) {
    Push("push")
}
