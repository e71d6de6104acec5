/*
 * Click callback chosen by kind. 0 does nothing, 1 opens the /book/search route through ARouter,
 * and any other kind turns the argument into a BookNewState with loading shown and error cleared.
 */
package com.teltavik.book.reader.main

import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.story.main.home.newtab.BookNewState

class ReaderClickHandler(
    private val kind : Int
) : Function1<Any?, Any> {

    override fun invoke(click: Any?): Any {
        return when (kind) {
            0 -> Unit
            1 -> {
                ARouter.getInstance().build("/book/search").navigation()
                Unit
            }
            else -> (click as BookNewState).copy(showLoading = true, hasError = false)
        }
    }
}
