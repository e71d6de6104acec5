/*
 * Carries the action that ThrottleClickListener.onClick runs after its interval check.
 */
package com.evdetro.framework.core.utils

import android.view.View

class FunctionClickListener(
    intervalMillis: Long,
    val clickAction: (View) -> Unit
) : ThrottleClickListener(intervalMillis) {
}
