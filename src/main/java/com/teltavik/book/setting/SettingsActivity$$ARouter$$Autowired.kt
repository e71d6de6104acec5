/*
 * Injects SettingsActivity's dependencies through ARouter's ISyringe hook. inject fetches the
 * serialization service, casts the target and assigns loginService from the "/login/service"
 * provider, and it must run before the activity reads that lateinit field; a null target throws at
 * the forced unwrap.
 */
package com.teltavik.book.setting

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.teltavik.book.login.export.LoginService
import router.ArouterNavigator

class `SettingsActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java) as SerializationService?
    val substitute = target as SettingsActivity?
    ArouterNavigator.getInstance()
    substitute!!.loginService = ArouterNavigator.build("/login/service").navigation() as LoginService
  }
}
