/*
 * Runs a fixed action chosen by id when invoked; the argument is ignored, and an id other than 9
 * does nothing.
 */
package com.teltavik.book.base

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Click handlers that capture nothing; [id] selects which one runs.
 */
class BaseMultiLambda(@JvmField val id: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (id) {
            9 -> { // the home search bar opens the search page
                ARouter.getInstance().build("/book/search").navigation()
            }
        }
    }
}
