package com.teltavik.book.story.explore

import android.content.Intent
import app.prefs.UserProfileProvider
import com.airbnb.mvrx.withState
import com.teltavik.book.AppTestRunner
import com.teltavik.book.main.MainActivity
import com.teltavik.book.main.MainFragment
import com.teltavik.book.story.DiscoveryServer
import com.teltavik.book.story.DiscoveryServer.Companion.waitUntil
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.main.explore.ExploreFragment
import com.teltavik.book.story.main.explore.category.ExplorePageFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

// The app as Android starts it; the user opens the Explore tab of the main screen.
@RunWith(AppTestRunner::class)
class ExploreTabTest {

    @get:Rule
        // 25 more Romance books than the stub holds: more than one page of 20
    val server = DiscoveryServer(extraRomance = 25)

    @Before
    fun start() {
        UserProfileProvider().channelSkip = true
    }

    @Test
    fun anExplorePageListsItsCategorysBooksAndLoadsMore() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        lateinit var main: MainFragment
        waitUntil { (activity.supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment?)?.binding?.let { main = activity.supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment } != null }
        main.binding!!.tabLayout.getTabAt(1)!!.select()

        // the category tabs from the server; the first page is Romance's
        lateinit var explore: ExploreFragment
        waitUntil { main.childFragmentManager.fragments.filterIsInstance<ExploreFragment>().firstOrNull()?.let { explore = it; it.categories.size == 3 } == true }
        assertEquals(listOf("Romance", "Fantasy", "Mystery"), explore.categories.map { it.categoryName })
        lateinit var page: ExplorePageFragment
        waitUntil { explore.childFragmentManager.fragments.filterIsInstance<ExplorePageFragment>().firstOrNull()?.let { page = it; it.adapter.itemCount > 0 } == true }
        fun shown() = page.adapter.currentList.map { (it as TelraLio).bookId }
        assertEquals(20, shown().size)
        assertEquals(listOf("1001", "1002", "2001"), shown().take(3))

        // pulling up at the end loads the next page
        page.binding.commonRecyclerView.binding.refreshLayout.autoLoadMore()
        waitUntil { page.adapter.itemCount == 27 }
        assertEquals((1..25).map { (2000 + it).toString() }, shown().drop(2))
        assertEquals(false, withState(page.viewModel) { it.hasMore })

        // a category card elsewhere opens the main screen on Explore at that category
        controller.newIntent(Intent().putExtra("tab_index", 1).putExtra("book_category", "Mystery"))
        waitUntil { explore.binding.viewPager.currentItem == 2 }
    }
}
