/*
 * Gives each dialog theme colour a fixed integer value, from 0 to 3.
 */
package com.teltavik.book.base.dialog

enum class CommonThemeColor(val value: Int) {
    WHITE(0),
    GREEN(1),
    YELLOW(2),
    BLACK(3)
}
