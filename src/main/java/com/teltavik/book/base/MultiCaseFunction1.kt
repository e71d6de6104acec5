/*
 * A one-argument function whose action is fixed by caseIndex. 0 prints a Throwable's stack trace,
 * and 1 also logs its message under "Google Pay". 2 ignores its input. 3 marks each story in a
 * RecommendState as collected or not and returns a copy with loading finished. Any other index
 * tells ActivityCallbacks the app went to background. A cast throws ClassCastException when the
 * argument has another type.
 */
package com.teltavik.book.base

import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.main.home.recommend.RecommendState
import com.evdetro.framework.core.utils.ActivityCallbacks
import com.evdetro.framework.core.utils.LogUtils
import app.dratetix.AppStorageHolder

class MultiCaseFunction1(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                val throwable = o as Throwable
                throwable.printStackTrace()
                return Unit
            }

            1 -> {
                val throwable = o as Throwable
                throwable.printStackTrace()
                LogUtils.e("Google Pay", throwable.message)
                return Unit
            }

            2 -> return Unit

            3 -> {
                val state = o as RecommendState
                val stories = state.bookList as Iterable<TelraLio>
                val list = stories.map { story ->
                    story.isCollect = AppStorageHolder.collectDao().getCollectByBookId(story.bookId) != null
                    story
                }
                return state.copy(bookList = list, isLoading = false)
            }

            else -> {
                val actionGuide = o as ActivityCallbacks
                actionGuide.onAppBackground()
                return Unit
            }
        }
    }
}
