package com.teltavik.book.user.me

import android.net.Uri
import com.teltavik.book.user.export.data.UserInfo

/**
 * Intents handled by ProfileViewModel.handleAction. The edit actions change only local state until
 * ProfileSubmit is sent.
 */
sealed class ProfileAction {
    data object GetMyUserInfo : ProfileAction()
    data object GetUnReadMessageNum : ProfileAction()
    data class SetProfile(val userInfo: UserInfo) : ProfileAction()
    data class UpdateAvatar(val uri: Uri) : ProfileAction()
    data object ProfileSubmit : ProfileAction()
    data class UpdateNickName(val nickName: String) : ProfileAction()
    data class UpdateBirth(val birth: String) : ProfileAction()
    data class ChoiceGender(val sex: Int) : ProfileAction()
    data object ReceiveMemberShipCoins : ProfileAction()
}

/**
 * Asks again for the VIP config, which the server returns with the user's profile (vipInfo);
 * usePopCache lets the VIP popup show from what is cached meanwhile.
 */
data class UserGetVipConfig(val params: Map<String, String>, val usePopCache: Boolean = false) : ProfileAction()
