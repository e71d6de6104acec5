/*
 * Copies the "extra_from" intent extra into SearchBookActivity.from. If the activity has no extras
 * or that key is missing, the field keeps the value it already had.
 */
package com.teltavik.book.story.search.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter loads this class by its name when injecting the activity's fields.
class `SearchBookActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as SearchBookActivity
        // getString returns the passed default when the key is absent, and the elvis operator
        // covers a null extras bundle.
        substitute.from = substitute.getIntent().getExtras()
            ?.getString("extra_from", substitute.from) ?: substitute.from
    }
}
