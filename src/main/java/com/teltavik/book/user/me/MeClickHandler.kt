/*
 * Runs as a click callback (a function from View to Unit) on the me screen, so it can be set
 * straight on a view.
 */
package com.teltavik.book.user.me

import com.alibaba.android.arouter.launcher.ARouter
import android.view.View

/**
 * 点击事件处理器：未登录时跳转登录页，否则跳转下载管理
 */
class MeClickHandler(
    private val fragment: MeFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val loginService = fragment.loginService
        // requireContext throws when the fragment is not attached, so this click must only arrive
        // while it is on screen.
        if (!loginService.isLoggedIn(fragment.requireContext())) {
            ARouter.getInstance().build("/login/main").navigation()
        } else {
            ARouter.getInstance().build("/downloadManage/list").navigation()
        }
    }
}
