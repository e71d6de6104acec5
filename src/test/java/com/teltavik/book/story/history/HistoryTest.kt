/*
 * Seeds eleven read books straight into the database, then opens the history list. It checks that
 * the list shows the newest ten first, loads the eleventh on load-more, and opens a row in the
 * reader. collectionTime orders the rows, newest first.
 */
package com.teltavik.book.story.history

import app.dratetix.AppStorageHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.AppTestRunner
import com.teltavik.book.story.StoryServerRule
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.TelraLioHistory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class HistoryTest {

    @get:Rule
    val server = StoryServerRule()

    @Test
    fun historyListsReadBooksNewestFirstAndLoadsTheNextPage() {
        // eleven books read, "Read 1" first: a page holds ten
        server.io {
            for (i in 1..11) {
                AppStorageHolder.bookDao().insertTelraLio(TelraLio("h$i", "Read $i"))
                // Each time is the base plus i, so h11 gets 4_000_000_000_011, the largest. It
                // leads the list, and h1 is left for the second page.
                AppStorageHolder.historyDao().insert(TelraLioHistory("h$i", collectionTime = 4_000_000_000_000L + i)) // newer than books read in other tests
            }
        }
        val history = server.open(ARouter.getInstance().build("/history/list"))
        val fragment = server.fragment(history, HistoryFragment::class.java)
        server.waitFor("the newest ten", history) { fragment.adapter.itemCount == 10 }
        // The first shown text starting with Read is the top row's title.
        assertEquals("Read 11", server.texts(history).first { it.startsWith("Read ") })
        assertFalse(server.texts(history).contains("Read 1"))

        // reaching the list's end (the refresh layout's load-more callback) loads the next page
        fragment.binding.recyclerView.onLoadMore!!.invoke()
        // The check is >= 11 because books that other tests read, being older, may also arrive on
        // the next page.
        server.waitFor("the eleventh", history) { fragment.adapter.itemCount >= 11 }

        // a row opens its book in the reader
        fragment.binding.recyclerView.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val reader = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
        // Row 0 is h11, the newest.
        assertEquals(com.teltavik.book.reader.main.BookReadActivity::class.java.name to "h11", reader.component!!.className to reader.getStringExtra("extra_booK_id"))
    }
}
