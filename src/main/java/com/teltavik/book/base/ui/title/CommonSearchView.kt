/*
 * A ConstraintLayout that inflates its search layout into itself when it is built, then passes the
 * binding's root to ViewUtils.applyWindowInsets with an ActionCallback; it keeps no reference to
 * the binding.
 */
package com.teltavik.book.base.ui.title

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltavik.book.base.ActionCallback
import com.evdetro.framework.core.utils.ViewUtils
import com.teltavik.book.base.databinding.ViewCommonSearchBinding

class CommonSearchView constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        val binding = ViewCommonSearchBinding.inflate(LayoutInflater.from(context), this)
        ViewUtils.applyWindowInsets(binding.root, ActionCallback(6))
    }
}
