/*
 * Bridges PageView page-turn requests to the fragment; each request calls toggleBars once.
 */
package com.teltavik.book.reader.main

import com.teltavik.book.reader.core.PageView

// 翻页请求时以默认参数调用 toggleBars
class PageTurnListener(
    val fragment: BookReaderFragment
) : PageView.PageViewListener {

    override fun onPageTurnRequested() {
        fragment.toggleBars()
    }
}
