/*
 * Reads the lazy owner, which creates it on the first call, and returns that owner's
 * ViewModelStore. Any non-owner value fails the cast.
 */
package com.teltavik.book.base.share.dialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class InviteShareDialogViewModelsDefault3(private val ownerDelegate: Lazy<*>) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
	override fun invoke(): ViewModelStore = (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
