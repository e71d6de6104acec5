/*
 * Chooses the CreationExtras used to create a ViewModel. Extras from the optional producer come
 * first, then the owner's default extras, then CreationExtras.Empty.
 */
package com.teltavik.book.base.share.dialog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class InviteShareDialogViewModelsDefault4(private val extrasProducer: (() -> CreationExtras?)?, private val ownerDelegate: Lazy<*>) : Lambda<CreationExtras>(0), () -> CreationExtras {
	override fun invoke(): CreationExtras {
		// A missing producer and a producer that returns null both fall through to the owner-based
		// choice.
		val extras = extrasProducer?.invoke()
		if (extras != null) return extras
		else {
			val owner = ownerDelegate.value as ViewModelStoreOwner
			// Only owners that implement HasDefaultViewModelProviderFactory supply default extras.
			// Any other owner leads to CreationExtras.Empty.
			val objHasDefaultViewModelProviderFactory: HasDefaultViewModelProviderFactory? = if (owner is HasDefaultViewModelProviderFactory) owner else null
			return if (objHasDefaultViewModelProviderFactory != null) objHasDefaultViewModelProviderFactory.defaultViewModelCreationExtras else CreationExtras.Empty
		}
	}
}
