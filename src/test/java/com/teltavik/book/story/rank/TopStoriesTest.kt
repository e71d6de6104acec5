package com.teltavik.book.story.rank

import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.AppTestRunner
import com.teltavik.book.story.DiscoveryServer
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
    val server = DiscoveryServer()

    @Test
    fun topStoriesListACategorysBooksInTheirRowKinds() {
        TopStoriesCategoryListActivity.start("2")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(TopStoriesCategoryListActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("TopStoriesCategoryListFragment") as TopStoriesCategoryListFragment
        waitUntil { fragment.adapter.itemCount == 2 }

        // Fantasy's books, most popular first: the first with a wide cover, the second a small one
        val rows = fragment.binding.recyclerView
        val kinds = (0..1).map { (rows.getChildViewHolder(rows.getChildAt(it)) as BindingViewHolder<*>).binding.javaClass }
        assertEquals(listOf(ItemBookListBigImageTitleBinding::class.java, ItemBookListLeftSmallImageTitleBinding::class.java), kinds)
        assertEquals(listOf("The Last Dragon Rider", "Academy of Ash"),
            (0..1).map { rows.getChildAt(it).findViewById<android.widget.TextView>(R.id.book_title_tv).text.toString() })
    }
}
