package com.teltavik.book.story.detail

import android.widget.TextView
import app.dratetix.AppStorageHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.story.R
import com.teltavik.book.story.StoryServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookDetailTest {

    @get:Rule
    val server = StoryServerRule()

    @Test
    fun detailShowsTheServersBookAndAddToLibraryPutsItOnTheShelf() {
        server.login()
        // as every book row opens it
        val detail = server.open(ARouter.getInstance().build("/book/detail").withString("extra_book_id", "1003"))
        server.waitFor("the book's title") {
            detail.findViewById<TextView>(R.id.book_title)?.text?.toString() == "The Last Dragon Rider"
        }

        detail.findViewById<android.view.View>(R.id.add_lib_cl).performClick()
        server.waitFor("the book on the shelf") { server.serverShelf().contains("1003") }
        assertTrue(AppStorageHolder.collectDao().getAllBookIds().contains("1003"))
        assertTrue(detail.findViewById<android.view.View>(R.id.add_lib_cl).isSelected)
        assertEquals("1003", AppStorageHolder.collectDao().getStoryByBookId("1003")?.bookId)
    }
}
