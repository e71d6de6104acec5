/*
 * Fragment shorthand that passes a string resource id to ToastUtils.show.
 */
package com.evdetro.framework.core.utils

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** Shows the string resource as a toast. */
fun Fragment.toast(@StringRes messageRes: Int) {
    ToastUtils.show(messageRes)
}
