/*
 * Fills ProfileActivity's loginService by building the "/login/service" route through ARouter and
 * casting the result.
 */
package com.teltavik.book.user.me

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.login.export.LoginService

class `ProfileActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target.
        val ProfileActivity = target as ProfileActivity
        ProfileActivity.loginService = ARouter.getInstance().build("/login/service"
        ).navigation() as LoginService
    }
}
