/*
 * Fills LoginActivity's router-annotated fields when inject is called with that activity. String
 * extras keep the field's current value when absent, the target bundle is read as a parcelable
 * extra, and both services are resolved by their route paths.
 */
package com.teltavik.book.login.activity

import com.alibaba.android.arouter.launcher.ARouter
import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.teltavik.book.login.export.LoginService
import com.teltavik.book.user.export.UserService
import router.ArouterNavigator

class `LoginActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java) as SerializationService?
    val substitute = target as LoginActivity
    // getString's default covers a missing key, and the elvis covers null extras, so the prior
    // value survives both.
    substitute.targetPath = (substitute.intent.extras?.getString("extra_to", substitute.targetPath) ?: substitute.targetPath)
    substitute.targetBundle = substitute.intent.getParcelableExtra<Bundle>("extra_to_bundle")
    ArouterNavigator.getInstance()
    // The result is cast to a nullable type, so a null navigation result leaves the field null.
    substitute.loginService = ArouterNavigator.build("/login/service").navigation() as LoginService?
    substitute.fromPage = (substitute.intent.extras?.getString("extra_from", substitute.fromPage) ?: substitute.fromPage)
    substitute.intent.getParcelableExtra<Bundle>("extra_from_bundle")
    ArouterNavigator.getInstance()
    substitute.userService = ArouterNavigator.build("/user/service").navigation() as UserService?
  }
}
