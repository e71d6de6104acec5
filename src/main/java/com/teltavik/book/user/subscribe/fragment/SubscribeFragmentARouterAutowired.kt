/*
 * Fills SubscribeFragment's annotated loginService field by navigating to the login service route;
 * the target is cast to SubscribeFragment, so any other object makes the cast throw.
 */
package com.teltavik.book.user.subscribe.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.teltavik.book.login.export.LoginService
import router.ArouterNavigator

public class `SubscribeFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SubscribeFragment
    ArouterNavigator.getInstance()
    substitute.loginService = ArouterNavigator.build("/login/service").navigation() as LoginService
  }
}
