/*
 * Hosts the retry layout inside a ConstraintLayout and exposes its binding, along with a setting
 * for the retry block's vertical margin.
 */
package com.teltavik.book.base.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.teltavik.book.base.R
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import databinding.RetryViewBinding

class CommonRetryView @JvmOverloads
constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    val binding: RetryViewBinding
    // Starts at 60dp, converted to pixels with the app context. That starting value is only
    // stored, so the retry block's margins change only when a value is assigned later.
    var marginV = DisplayUtils.dpToPxWithContext(AppContext.getAppContext(), 60)
        set(value) {
            field = value
            // Applies the value as both top and bottom margin of the retry block.
            binding.retry.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = value
                bottomMargin = value
            }
        }

    init {
        // The inflate call passes this as the root, so the inflated views become children here,
        // and bind(this) must run after it to find them.
        LayoutInflater.from(context).inflate(R.layout.layout_common_retry, this)
        binding = RetryViewBinding.bind(this)
    }
}
