/*
 * Returns the fragment it was built with, so that fragment can act as the owner producer.
 */
package com.teltavik.book.base.share.dialog

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class InviteShareDialogViewModelsDefault1(private val thisViewModels: Fragment) : Lambda<Fragment>(0), () -> Fragment {
	override fun invoke(): Fragment = thisViewModels
}
