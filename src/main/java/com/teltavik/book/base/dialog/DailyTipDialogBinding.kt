package com.teltavik.book.base.dialog

import android.view.View
import databinding.LayoutCommonDialogBinding

/**
 * Binds the same common dialog layout that CommonDialogBinding uses.
 */
@Suppress("FunctionName")
internal fun DailyTipDialogBinding(view: View) = LayoutCommonDialogBinding.bind(view)
