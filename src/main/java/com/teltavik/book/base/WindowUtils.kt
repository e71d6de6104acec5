/*
 * Attaches or clears a keyboard inset animation callback on a window's decor view, and turns decor
 * fitting back on; each call acts only on the window given.
 */
package com.teltavik.book.base

import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsAnimationCompat

/**
 * Window helpers for dialogs that follow the soft keyboard: the inset animation callback sits on
 * the window's decor view.
 */
object WindowUtils {

    fun setInsetsListener(window: Window, callback: WindowInsetsAnimationCompat.Callback) {
        // A view keeps only one such callback, so this replaces any set earlier.
        ViewCompat.setWindowInsetsAnimationCallback(window.decorView, callback)
    }

    fun removeInsetsListener(window: Window) {
        ViewCompat.setWindowInsetsAnimationCallback(window.decorView, null)
    }

    /** Lets the window fit the system bars again. */
    fun resetWindow(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, true)
    }
}
