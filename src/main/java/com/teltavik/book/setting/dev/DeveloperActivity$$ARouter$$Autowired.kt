/*
 * Fills the ARouter @Autowired fields of DeveloperActivity. It fetches the serialization service,
 * then resolves the "/login/service" route into loginService.
 */
package com.teltavik.book.setting.dev

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.teltavik.book.login.export.LoginService
import router.ArouterNavigator

/**
 * Injects the @Autowired fields of [DeveloperActivity].
 */
class `DeveloperActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than DeveloperActivity throws ClassCastException. loginService stays
        // null until inject has run.
        val substitute = target as DeveloperActivity
        ArouterNavigator.getInstance()
        substitute.loginService = ArouterNavigator.build("/login/service").navigation() as LoginService?;
    }
}
