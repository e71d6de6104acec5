package com.teltavik.book.base.dialog

import android.view.View
import databinding.LayoutCommonDialogBinding

/**
 * Passed as ::CommonDialogBinding to ViewBindingUtils in CommonDialog.
 */
@Suppress("FunctionName")
internal fun CommonDialogBinding(view: View) = LayoutCommonDialogBinding.bind(view)
