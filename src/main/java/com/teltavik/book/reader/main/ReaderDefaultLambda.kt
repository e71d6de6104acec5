/*
 * Runs a small callback chosen by kind. Kind 0 is a reducer that hides the reader menu. Kind 3
 * resets a RecommendState to scroll to the top with load-more and refreshing off. Kind 4 marks a
 * TagState finished without scrolling to the top. Kinds 1 and 2 ignore p1 and return Unit. Any
 * other kind opens the category route with the home_potential string as its title.
 */
package com.teltavik.book.reader.main

import com.alibaba.android.arouter.facade.Postcard
import com.teltavik.book.story.main.home.recommend.RecommendState
import com.teltavik.book.story.tag.TagState
import com.evdetro.framework.core.utils.AppContext
import router.ArouterNavigator

class ReaderDefaultLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as BookReaderState).copy(
                isMenuVisible = false,
            )

            1 -> Unit

            2 -> Unit

            3 -> {
                (p1 as RecommendState).copy(
                    needScrollToTop = true,
                    enableLoadMore = false,
                    isRefreshing = false,
                )
            }

            4 -> {
                (p1 as TagState).copy(finish = true, pickScrollTop = false)
            }

            else -> {
                ArouterNavigator.getInstance()
                val postcard: Postcard = ArouterNavigator.build("/book/category")
                postcard.withString(
                    "/book/category/title",
                    AppContext.getString(com.teltavik.book.strings.R.string.home_potential)
                ).navigation()
                Unit
            }
        }
    }
}
