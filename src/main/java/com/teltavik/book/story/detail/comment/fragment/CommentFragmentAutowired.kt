/*
 * Fills CommentFragment.book from the fragment's arguments under "extra_book". The cast and
 * arguments!! throw if the target is not a CommentFragment or has no arguments.
 */
package com.teltavik.book.story.detail.comment.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `CommentFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java) as SerializationService?
        val substitute = target as CommentFragment
        substitute.book = substitute.arguments!!.getParcelable("extra_book")
    }
}
