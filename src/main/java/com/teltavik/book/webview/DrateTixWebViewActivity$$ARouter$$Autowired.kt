/*
 * Fills the activity's url field from the launching intent. When extras exist, it reads the
 * extra_url string, with the current url as the default if the key is missing. When the intent has
 * no extras at all, the field is left as it was. The cast throws if the target is not this
 * activity.
 */
package com.teltavik.book.webview

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

open class `DrateTixWebViewActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as DrateTixWebViewActivity
    substitute.url = if (null == substitute.intent.extras) substitute.url else substitute.intent.extras!!.getString(
        "extra_url", substitute.url)
  }
}
