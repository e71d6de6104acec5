/*
 * Picks the ViewModel factory. It uses the lazy owner's default factory when the owner provides
 * one, and otherwise falls back to the captured fragment's own default factory.
 */
package com.teltavik.book.base.share.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class InviteShareDialogViewModelsDefault5(private val thisViewModels: Fragment, private val ownerDelegate: Lazy<*>) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory {
		val owner = ownerDelegate.value as ViewModelStoreOwner
		val objHasDefaultViewModelProviderFactory: HasDefaultViewModelProviderFactory? = if (owner is HasDefaultViewModelProviderFactory) owner else null
		// Reading ownerDelegate.value above forces the lazy owner even in the branch that ends up
		// using the fragment.
		return objHasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory
	}
}
