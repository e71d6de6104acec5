/*
 * Hosts the reader screen behind the /reader/open route. Its autowired fields are forwarded in a
 * Bundle to a BookReaderFragment added to the fragment container. onResume and onDestroy both call
 * BaseAdHelper.showAdIfNeeded. onResume also raises a per-day counter kept in MMKV.
 */
package com.teltavik.book.reader.main

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltavik.book.base.BaseActivity
import com.teltavik.book.base.BaseAdHelper
import com.teltavik.book.story.export.data.TelraLio
import com.tencent.mmkv.MMKV
import com.evdetro.framework.core.utils.TimeFormatUtils
import detailbinding.FragmentBinding
import androidx.viewbinding.ViewBinding

@Route(
    name = "阅读器",
    path = "/reader/open"
)
class BookReadActivity : BaseActivity<ViewBinding>() {
    /**
     * The capital K in this key is shared with the injector and the bundle in onInitView, so all
     * three must stay identical.
     */
    @JvmField
    @Autowired(name = "extra_booK_id")
    var bookId: String? = null

    @JvmField
    @Autowired(name = "extra_book")
    var book: TelraLio? = null

    @JvmField
    @Autowired(name = "extra_rec_id")
    var recId = ""

    @JvmField
    @Autowired(name = "extra_from")
    var from = ""

    @JvmField
    @Autowired(name = "extra_gender")
    var gender = ""

    @JvmField
    @Autowired(name = "extra_open_catalog")
    var openCatalog = ""

    /**
     * Passes every autowired field to the fragment under the same key it was read with, including
     * nulls for bookId and book.
     */
    override fun onInitView() {
        val fragmentManager = supportFragmentManager
        // This cast throws unless createBinding returned a FragmentBinding.
        val contId = (views as FragmentBinding).fragmentContainer.id
        val tag = BookReaderFragment::class.simpleName
        val bundle = Bundle()
        bundle.putString("extra_booK_id", bookId)
        bundle.putString("extra_gender", gender)
        bundle.putString("extra_from", from)
        bundle.putString("extra_rec_id", recId)
        bundle.putString("extra_open_catalog", openCatalog)
        bundle.putParcelable("extra_book", book)
        // Adds the fragment without a back-stack entry and tags it with its simple class name.
        fragmentManager.beginTransaction()
            .add(contId, BookReaderFragment::class.java, bundle, tag)
            .commit()
    }

    override fun createBinding(): ViewBinding {
        return FragmentBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        BaseAdHelper.showAdIfNeeded(this)
    }

    override fun onResume() {
        super.onResume()
        BaseAdHelper.showAdIfNeeded(this)
        // Increment today's conversion counter
        val date = TimeFormatUtils.formatDate(System.currentTimeMillis())
        val lastKey = "conversion_ad_${date}"
        val mmkv = MMKV.mmkvWithID("ad_local_data_evdetro.app.config")
        val times = mmkv.decodeInt(lastKey, 0) + 1
        val key = "conversion_ad_${date}"
        // Opens the same MMKV ID that was just read, so the read and the write touch one store.
        MMKV.mmkvWithID("ad_local_data_evdetro.app.config").encode(key, times)
    }
}
