/*
 * Binds an inflated view to the DialogReadMenuBinding layout binding.
 */
package com.teltavik.book.base.dialog

import android.view.View
import databinding.DialogReadMenuBinding

@Suppress("FunctionName")
internal fun BottomMenuDialogBinding(view: View) = DialogReadMenuBinding.bind(view)
