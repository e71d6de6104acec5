/*
 * A banner view that inflates its layout directly into itself and binds to it. Assigning text
 * stores the string and pushes it into the message text view right away.
 */
package com.teltavik.book.base.ui.login

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltavik.book.base.R
import com.evdetro.framework.core.utils.setThrottleClickListener
import databinding.LoginBannerBinding

class LoginBannerView : ConstraintLayout {

    var text: String = ""
        set(value) {
            field = value
            binding.messageText.text = value
        }

    val binding: LoginBannerBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_FLAG)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.view_login_banner, this)
        // Binding has to follow the inflate, because it looks up the children that the inflate has
        // just added to this view.
        binding = LoginBannerBinding.bind(this)

        setThrottleClickListener {

        }
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
