package com.teltavik.book.reader.main

import androidx.concurrent.futures.b_2
import com.teltavik.book.story.main.home.newtab.BookNewState

class ReaderClickHandler(
    private val kind : Int
) : Function1<Any?, Any> {

    /**
     * The return type depends on kind: 0 and 1 give Unit, any other value needs a BookNewState
     * argument or the cast throws.
     */
    override fun invoke(click: Any?): Any {
        return when (kind) {
            0 -> Unit
            1 -> {
                b_2.g("/book/search")
                Unit
            }
            else -> (click as BookNewState).copy(isLoading = true, isLoadError = false)
        }
    }
}
