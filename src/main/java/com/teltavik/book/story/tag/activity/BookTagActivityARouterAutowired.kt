/*
 * Fills BookTagActivity's bookTag from the intent extra "key_book_tag", read as a Parcelable.
 */
package com.teltavik.book.story.tag.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.teltavik.book.story.export.data.BookTag

class `BookTagActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any target other than BookTagActivity throws here.
    val substitute: BookTagActivity = target as BookTagActivity
    // A missing extra leaves bookTag null.
    substitute.bookTag = substitute.intent.getParcelableExtra<BookTag>("key_book_tag")
  }
}
