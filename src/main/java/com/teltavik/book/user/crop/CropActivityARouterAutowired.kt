/*
 * Copies the Parcelable extra "extra_source_url" into CropActivity.sourceUri, leaving it null when
 * the extra is absent; any other target type throws on the cast.
 */
package com.teltavik.book.user.crop

import com.alibaba.android.arouter.launcher.ARouter
import android.net.Uri
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `CropActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: CropActivity = target as CropActivity
    substitute.sourceUri = substitute.intent.getParcelableExtra<Uri>("extra_source_url")
  }
}
