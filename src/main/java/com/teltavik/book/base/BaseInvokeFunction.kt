/*
 * Holds several unrelated one-argument callbacks in one class: the integer fixed at construction
 * picks, on every invoke, between returning Unit, reading a reader-state flag, applying
 * remote-config options, or starting an ARouter navigation. Branches that cast p1 throw
 * ClassCastException when given another type.
 */
package com.teltavik.book.base

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.Postcard
import com.teltavik.book.reader.main.BookReaderState
import com.teltavik.book.startup.app.AsyncInitRemoteConfigStartup
import com.evdetro.framework.core.utils.ResUtils
import com.evdetro.remoteConfig.RemoteConfigInitializer.Settings as RemoteConfigOptions

/**
 * Shared one-argument callbacks; [branch] selects which one runs.
 */
class BaseInvokeFunction(
    @JvmField val branch: Int
) : Function1<Any?, Any?>{
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> Unit
            1 -> {
                val currentCase = p1 as BookReaderState
                currentCase.isAutoRead
            }
            2 -> {
                val currentCase = p1 as RemoteConfigOptions
                AsyncInitRemoteConfigStartup.configureRemoteConfig(currentCase)
            }
            3 -> {
                ARouter.getInstance().build("/login/main").navigation()
                Unit
            }
            else -> {
                // Every branch value other than 0 to 3, negative ones included, lands here. It
                // opens the category page with the localized hot-books title as its title extra,
                // then returns Unit.
                val postcard: Postcard = ARouter.getInstance().build("/book/category")
                postcard.withString(
                    "/book/category/title",
                    ResUtils.getString(com.teltavik.book.strings.R.string.home_latest_hot_book)
                ).navigation()
                Unit
            }
        }
    }
}
