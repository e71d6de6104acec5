/*
 * Copies intent extras into a BookReadActivity's fields when ARouter injects it. inject casts the
 * target and then assigns each field in turn. Each string field keeps its current value when the
 * extras Bundle is null or lacks that key. The parcelable book is read directly from the intent.
 */
package com.teltavik.book.reader.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.story.export.data.TelraLio

class `BookReadActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java) as SerializationService?
        val substitute = target as BookReadActivity
        // The key with the capital K must match the Autowired name on bookId and the key the
        // activity writes into the fragment bundle.
        substitute.bookId = substitute.intent.extras?.getString("extra_booK_id", substitute.bookId) ?: substitute.bookId
        // Unlike the string fields, book becomes null whenever the extra is missing.
        substitute.book = substitute.intent.getParcelableExtra<TelraLio>("extra_book")
        substitute.recId =
            substitute.intent.extras?.getString("extra_rec_id", substitute.recId) ?: substitute.recId
        substitute.from =
            substitute.intent.extras?.getString("extra_from", substitute.from) ?: substitute.from
        substitute.gender =
            substitute.intent.extras?.getString("extra_gender", substitute.gender) ?: substitute.gender
        substitute.openCatalog =
            substitute.intent.extras?.getString("extra_open_catalog", substitute.openCatalog) ?: substitute.openCatalog
    }
}
