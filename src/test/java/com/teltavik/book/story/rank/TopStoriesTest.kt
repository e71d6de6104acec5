/*
 * Robolectric tests of the top-stories category list, opened the way its route opens it.
 * TopStoriesCategoryListActivity.start fires an intent that the shadow application records, and
 * Robolectric then builds the activity from that intent and finds the fragment by its tag. The
 * DiscoveryServer rule serves the data. One test checks row kinds, titles and the detail tap for a
 * two-book category. The other takes the server down, checks the retry button, then brings the
 * server back and pages through with load more.
 */
package com.teltavik.book.story.rank

import android.view.View
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.AppTestRunner
import com.teltavik.book.story.DiscoveryServer
import com.teltavik.book.story.DiscoveryServer.Companion.startApp
import com.teltavik.book.story.DiscoveryServer.Companion.waitUntil
import com.teltavik.book.story.R
import app.home.list.BindingViewHolder
import databinding.ItemBookListBigImageTitleBinding
import databinding.ItemBookListLeftSmallImageTitleBinding
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The app as Android starts it; the list opens through its route, as a link to it does.
@RunWith(AppTestRunner::class)
class TopStoriesTest {

    @get:Rule
    // 25 more Romance books than the stub holds: more than a page of 20
    val server = DiscoveryServer(extraRomance = 25)

    @Test
    fun topStoriesListACategorysBooksInTheirRowKinds() {
        // start only records the intent; no activity exists until Robolectric builds it from
        // nextStartedActivity.
        TopStoriesCategoryListActivity.start("2")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(TopStoriesCategoryListActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("TopStoriesCategoryListFragment") as TopStoriesCategoryListFragment
        // Category "2" holds two books on the server, so a count of 2 means the whole category has
        // loaded.
        waitUntil { fragment.adapter.itemCount == 2 }

        // Fantasy's books, most popular first: the first with a wide cover, the second a small one
        val rows = fragment.binding.recyclerView
        // Each row's kind is read from the binding class its BindingViewHolder holds, not from its
        // layout.
        val kinds = (0..1).map { (rows.getChildViewHolder(rows.getChildAt(it)) as BindingViewHolder<*>).binding.javaClass }
        assertEquals(listOf(ItemBookListBigImageTitleBinding::class.java, ItemBookListLeftSmallImageTitleBinding::class.java), kinds)
        assertEquals(listOf("The Last Dragon Rider", "Academy of Ash"),
            (0..1).map { rows.getChildAt(it).findViewById<android.widget.TextView>(R.id.book_title_tv).text.toString() })
        // a row opens the book's detail
        rows.getChildAt(0).performClick()
        // "1003" is the first row's book, "The Last Dragon Rider".
        assertEquals("1003", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("extra_book_id"))
    }

    @Test
    fun aFailedTopStoriesListRetriesAndLoadsMore() {
        // the app started (its list footer comes from the main screen), then the server down
        startApp()
        // Going down before the activity starts makes its first load fail.
        server.goDown()
        TopStoriesCategoryListActivity.start("1")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(TopStoriesCategoryListActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("TopStoriesCategoryListFragment") as TopStoriesCategoryListFragment
        waitUntil { fragment.binding.retry.visibility == View.VISIBLE }

        // the server back, retry lists Romance's first page; pulling up at the end loads the rest
        server.comeBack()
        fragment.binding.retry.performClick()
        // 20 is one full page, so the wait passes on the first page alone.
        waitUntil { fragment.adapter.itemCount == 20 }
        // Load more is triggered only once the refresh layout has gone back to idle after the
        // retry.
        waitUntil { fragment.binding.refreshLayout.state == RefreshState.None }
        fragment.binding.refreshLayout.autoLoadMore()
        // 27 is the first page of 20 plus 7 more; with 25 extra books, the server's own Romance
        // books make up the other 2.
        waitUntil { fragment.adapter.itemCount == 27 }
        // Every item on both pages belongs to Romance, so paging stayed in the category.
        assertEquals(setOf("Romance"), fragment.adapter.currentList.map { (it as TelraLio).category?.categoryName }.toSet())
        // A successful retry hides the retry button again.
        assertEquals(View.GONE, fragment.binding.retry.visibility)
    }
}
