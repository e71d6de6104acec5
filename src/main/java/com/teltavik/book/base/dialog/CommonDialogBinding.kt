/*
 * Binds a view to DialogCommonBinding2, the binding CommonDialog reads through ViewBindingUtils.
 */
package com.teltavik.book.base.dialog

import android.view.View
import databinding.DialogCommonBinding2

@Suppress("FunctionName")
internal fun CommonDialogBinding(view: View) = DialogCommonBinding2.bind(view)
