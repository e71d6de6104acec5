package com.teltavik.book.user.me

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.login.export.LoginService

class `MeFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if target is not a MeFragment.
        val substitute = target as MeFragment
        // The path must match the @Autowired name on MeFragment.loginService.
        substitute.loginService = ARouter.getInstance().build("/login/service").navigation() as LoginService
    }
}
