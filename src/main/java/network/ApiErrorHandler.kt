/*
 * Logs the user out through the login service.
 */
package network

import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.login.export.LoginService

/**
 * 服务端返回登录失效（5004~5008）时交给登录服务处理：退出当前登录
 */
class ApiErrorHandler {

    /**
     * Looked up through ARouter on the first logout, not when the handler is built.
     */
    private val loginService: LoginService by lazy {
        ARouter.getInstance().navigation(LoginService::class.java)
    }

    fun onLoginInvalid() {
        loginService.logout()
    }
}
