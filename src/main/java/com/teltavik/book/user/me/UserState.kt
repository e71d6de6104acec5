package com.teltavik.book.user.me

import android.net.Uri
import com.airbnb.mvrx.MavericksState
import com.teltavik.book.user.export.data.InviteInfo
import com.teltavik.book.user.export.data.UserInfo

/**
 * 用户信息UiModel
 */
data class UserState(
        val inviteInfo: InviteInfo? = null,
        val unReadMsgNum: Int = 0,
        val userInfo: UserInfo? = null,
        val uri: Uri? = null,
        val saveSuccess: Boolean = false,
        // Id of the VIP message the me tab last showed.
        val vipMsgId: String = ""
) : MavericksState
