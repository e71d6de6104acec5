package com.teltavik.book.user.me

import android.view.View
import androidx.concurrent.futures.b_2

/**
 * 点击事件处理器：未登录时跳转登录页，否则跳转下载管理
 */
class MeClickHandler(
    private val fragment: MeFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val loginService = fragment.loginService
        // Login is checked again on every click, so a user who logged in since the screen opened
        // goes straight to downloads.
        if (!loginService.isLoggedIn(fragment.requireContext())) {
            b_2.g("/login/main")
        } else {
            b_2.g("/downloadManage/list")
        }
    }
}
