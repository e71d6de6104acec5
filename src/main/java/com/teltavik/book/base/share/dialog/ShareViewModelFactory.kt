/*
 * Creates a ShareViewModel for any requested class that ShareViewModel can be assigned to, such as
 * ViewModel itself. Every other class throws IllegalArgumentException.
 */
package com.teltavik.book.base.share.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ShareViewModelFactory : ViewModelProvider.Factory {
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		if (modelClass.isAssignableFrom(ShareViewModel::class.java)) {
			return ShareViewModel() as T
		}
		else {
			throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
		}
	}
}
