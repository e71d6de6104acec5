package com.teltavik.book.user.me

import com.teltavik.book.base.BaseEffect

/** One-off effects of the me tab's ProfileViewModel. */
sealed class UserSideEffect : BaseEffect() {
    /** A VIP flow step asks for the VIP config again; params go on to UserGetVipConfig. */
    data class FlowNav(val params: Map<String, String>) : UserSideEffect()
}
