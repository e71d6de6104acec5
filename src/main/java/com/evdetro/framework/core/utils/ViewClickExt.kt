/*
 * Click-listener extensions that all wrap the action in a plain setOnClickListener. A view holds
 * only one click listener, so each call replaces any listener set before.
 */
package com.evdetro.framework.core.utils

import android.view.View

/**
 * Sets a plain click listener on the view, the same as [ViewUtils.onClick].
 */
fun View.onClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

/**
 * Sets a plain click listener on the view, the same as [ViewUtils.setClickListener].
 */
fun View.setClickListener(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

/**
 * Sets a click listener that hands the clicked view to a hub action; its result is dropped.
 */
fun View.setClickAction(action: (View) -> Any?) {
    setOnClickListener { action(it) }
}
