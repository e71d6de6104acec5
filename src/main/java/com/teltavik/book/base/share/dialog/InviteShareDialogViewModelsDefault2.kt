/*
 * Calls the stored producer and casts its result to ViewModelStoreOwner. The call fails if that
 * result is null or is not an owner.
 */
package com.teltavik.book.base.share.dialog

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class InviteShareDialogViewModelsDefault2(private val ownerProducer: Function0<*>) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
	override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
