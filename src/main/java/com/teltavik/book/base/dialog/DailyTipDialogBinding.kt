/*
 * Binds a view to DialogCommonBinding2, the same binding CommonDialog uses.
 */
package com.teltavik.book.base.dialog

import android.view.View
import databinding.DialogCommonBinding2

@Suppress("FunctionName")
internal fun DailyTipDialogBinding(view: View) = DialogCommonBinding2.bind(view)
