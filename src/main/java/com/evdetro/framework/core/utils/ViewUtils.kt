/*
 * Static view helpers that Java can call. Several names set the same plain click listener, two
 * throttle repeated clicks through extension functions, one hands window insets to a callback and
 * one shows a view.
 */
package com.evdetro.framework.core.utils

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.teltavik.book.login.fragment.LoginMainFragment

/**
 * View helpers; the click actions may return any value, which is ignored.
 */
object ViewUtils {

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Any?) {
        // Replaces any click listener the view already has.
        view.setOnClickListener { action(it) }
    }

    @JvmStatic
    fun onClick(view: View, action: (View) -> Any?) = setOnClick(view, action)

    @JvmStatic
    fun setClickListener(view: View, action: (View) -> Any?) = setOnClick(view, action)

    /**
     * Clicks within 300 ms of the last accepted one are dropped.
     */
    @JvmStatic
    fun setThrottleClickListener(view: View, action: (View) -> Any?) {
        view.setThrottleClickListener { action(it) }
    }

    /**
     * Uses the same 300 ms throttle as setThrottleClickListener.
     */
    @JvmStatic
    fun setOnDebouncedClickListener(view: View, action: (View) -> Any?) =
        setThrottleClickListener(view, action)

    /**
     * Clicks within 1000 ms of the last accepted one are dropped, while the owner's lifecycle
     * scope is active.
     */
    fun setThrottleClick(view: LinearLayoutCompat, owner: LoginMainFragment, onClick: () -> Unit) {
        view.throttleClick(owner, onClick)
    }

    /**
     * Hands every window-insets dispatch for the view to the callback, and passes the insets on
     * unchanged.
     */
    @JvmStatic
    fun applyWindowInsets(view: View, callback: (WindowInsetsCompat) -> Any?) {
        // ViewCompat keeps one insets listener per view, so this replaces any earlier one.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            callback(insets)
            insets
        }
    }

    @JvmStatic
    fun visible(view: View) {
        // Sets VISIBLE directly, so both GONE and INVISIBLE views become visible.
        view.visibility = View.VISIBLE
    }
}

/**
 * Plain click listener, without throttling; the action's return value is ignored.
 */
fun View.setOnClick(action: (View) -> Any?) = ViewUtils.setOnClick(this, action)
