/*
 * Shows the user's avatar, nickname and id in a header, or a login prompt when no user is set.
 * Assigning userInfo redraws the bound views, while the click handler is installed once at
 * construction.
 */
package com.teltavik.book.user.me

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltavik.book.base.GlideImageLoader
import com.teltavik.book.base.R
import com.teltavik.book.base.share.book.BookEventCallback
import com.teltavik.book.user.export.data.UserInfo
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.setThrottleClickListener
import app.databinding.MeUserHeaderBinding

class MeUserView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: MeUserHeaderBinding

    init {
        // Inflating with this as root attaches the layout's children to this view, so bind must
        // run afterwards to find them.
        inflate(context, com.teltavik.book.user.R.layout.layout_me_user, this)
        binding = MeUserHeaderBinding.bind(this)

        // Tapping anywhere on the header opens the profile screen, or login while no user is set.
        setThrottleClickListener {
            BookEventCallback(this, 5)(it)
        }
    }

    /** The shown user: [userInfo]. */
    val user get() = userInfo

    var userInfo: UserInfo? = null
        set(value) {
            field = value
            // Both toggles key off the same null check, so exactly one of the user block and the
            // login prompt stays visible.
            binding.loginUserLc.visibility = if (value != null) {
                VISIBLE
            } else {
                GONE
            }
            binding.tvLogin.visibility = if (value != null) {
                GONE
            } else {
                VISIBLE
            }
            // A missing user passes an empty path; 1 dp is converted to pixels for the screen
            // density.
            GlideImageLoader.loadAvatar(
                value?.avatar ?: "", binding.userAvatarIv,
                R.color.white, DisplayUtils.dp2px(AppContext.getApplication(), 1)
            )
            binding.userNameTv.text = value?.nickName ?: ""
            binding.idTv.text = value?.uid.toString()
        }
}
