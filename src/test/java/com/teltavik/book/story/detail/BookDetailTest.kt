package com.teltavik.book.story.detail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dratetix.AppStorageHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.AppTestRunner
import com.teltavik.book.story.R
import com.teltavik.book.story.StoryServerRule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class BookDetailTest {

    @get:Rule
    val server = StoryServerRule()

    @Test
    fun detailShowsTheServersBookAndAddToLibraryPutsItOnTheShelf() {
        server.login()
        // as the rows that carry only the id open it
        val detail = server.open(ARouter.getInstance().build("/book/detail").withString("extra_book_id", "1004"))
        server.waitFor("the book's title", detail) {
            // the header arrives above the rows already shown: the user scrolls up to it
            detail.findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(0)
            detail.findViewById<TextView>(R.id.book_title)?.text?.toString() == "Academy of Ash"
        }

        assertFalse(server.serverShelf().contains("1004"))
        detail.findViewById<View>(R.id.add_lib_cl).performClick()
        server.waitFor("the book on the server's shelf") { server.serverShelf().contains("1004") }
        assertTrue(server.io { AppStorageHolder.collectDao().getAllBookIds() }.contains("1004"))
        server.waitFor("the button showing the book in the library") { detail.findViewById<View>(R.id.add_lib_cl).isSelected }
    }
}
