/*
 * Fills the book field of a CommentActivity from the "extra_book" parcelable in the intent that
 * launched it. inject casts its argument, so it must be given a CommentActivity.
 */
package com.teltavik.book.story.detail.comment.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.teltavik.book.story.export.data.TelraLio

public class `CommentActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java) as
        SerializationService?

    var substitute: CommentActivity = target as CommentActivity
    // This is null when the intent has no "extra_book" entry, and then book stays null.
    substitute.book = substitute.getIntent().getParcelableExtra<TelraLio>("extra_book")
  }
}
