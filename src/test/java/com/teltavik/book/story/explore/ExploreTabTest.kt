/*
 * Tests the Explore tab of the main screen against DiscoveryServer, starting the whole app through
 * startApp and polling with waitUntil. The first test routes to the main screen with a tab index
 * and a category, and checks that Explore selects that category once its tabs arrive. It then
 * pages through Romance's books with load-more and refresh, and opens a book's detail. The second
 * test starts with the server down, checks that only the retry view shows, then brings the server
 * back and retries. mainFragment waits for the main screen's views before any tab is used.
 */
package com.teltavik.book.story.explore

import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.teltavik.book.AppTestRunner
import com.teltavik.book.main.MainFragment
import com.teltavik.book.story.DiscoveryServer
import com.teltavik.book.story.DiscoveryServer.Companion.startApp
import com.teltavik.book.story.DiscoveryServer.Companion.waitUntil
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.main.explore.ExploreFragment
import com.teltavik.book.story.main.explore.category.ExplorePageFragment
import org.junit.Assert.assertEquals
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The app as Android starts it; the user opens the Explore tab of the main screen.
@RunWith(AppTestRunner::class)
class ExploreTabTest {

    @get:Rule
        // 45 more Romance books than the stub holds: three pages of 20
    val server = DiscoveryServer(extraRomance = 45)

    @Test
    fun anExplorePageListsItsCategorysBooksAndLoadsMore() {
        val controller = startApp()
        val activity = controller.get()
        val main = mainFragment(activity)

        // a category card on Home opens the main screen on Explore at that category, before Explore has its tabs
        ARouter.getInstance().build("/main/activity").withInt("tab_index", 1).withString("book_category", "Mystery").navigation()
        // newIntent hands the routed intent to the running main activity instead of building a
        // second one.
        controller.newIntent(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        lateinit var explore: ExploreFragment
        // The poll stores the found fragment in explore as it goes, and ends only once all three
        // categories have arrived.
        waitUntil { main.childFragmentManager.fragments.filterIsInstance<ExploreFragment>().firstOrNull()?.let { explore = it; it.categories.size == 3 } == true }
        // Mystery is the third category, so the pager moves to index 2 once the tabs exist.
        waitUntil { explore.binding.viewPager.currentItem == 2 }
        // the category tabs from the server; the first page is Romance's
        assertEquals(listOf("Romance", "Fantasy", "Mystery"), explore.categories.map { it.categoryName })
        explore.binding.tabLayout.getTabAt(0)!!.select()
        lateinit var page: ExplorePageFragment
        // index 0 picks Romance's page among the pager's fragments. The poll waits until that page
        // has items.
        waitUntil { explore.childFragmentManager.fragments.filterIsInstance<ExplorePageFragment>().firstOrNull { it.index == 0 }?.let { page = it; it.adapter.itemCount > 0 } == true }
        fun shown() = page.adapter.currentList.map { (it as TelraLio).bookId }
        assertEquals(20, shown().size)
        // 1001 and 1002 are the stub's own Romance books, and 2001 onward are the 45 extra ones.
        assertEquals(listOf("1001", "1002", "2001"), shown().take(3))

        // pulling up at the end loads the next page
        page.binding.commonRecyclerView.binding.refreshLayout.autoLoadMore()
        // Two pages of 20 give 40 items.
        waitUntil { page.adapter.itemCount == 40 }
        // Dropping the two stub books leaves the extras 2001 to 2038: 38 of them, and 2 + 38 = 40.
        assertEquals((1..38).map { (2000 + it).toString() }, shown().drop(2))
        // pulling down starts again at the first page, not after the second
        waitUntil { page.binding.commonRecyclerView.binding.refreshLayout.state == RefreshState.None }
        page.binding.commonRecyclerView.binding.refreshLayout.autoRefresh()
        // A count back at 20 with 1001 first shows that the refresh replaced the list rather than
        // appending to it.
        waitUntil { page.adapter.itemCount == 20 && shown().first() == "1001" }

        // a book opens its detail
        page.binding.commonRecyclerView.recyclerView.getChildAt(0).performClick()
        // The first row after the refresh is 1001, and its id is passed to the detail.
        assertEquals("1001", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("extra_book_id"))
    }

    @Test
    fun exploreShowsRetryWhenItsCategoriesFailAndRetryLoadsThem() {
        // The server goes down before the app starts, so the first categories request fails.
        server.goDown()
        val activity = startApp().get()
        val main = mainFragment(activity)
        // Tab 1 is Explore.
        main.binding!!.tabLayout.getTabAt(1)!!.select()
        lateinit var explore: ExploreFragment
        waitUntil { main.childFragmentManager.fragments.filterIsInstance<ExploreFragment>().firstOrNull()?.let { explore = it; it.binding.retryView.isVisible } == true }
        // While retry shows, both the progress view and the empty view stay hidden.
        assertEquals(listOf(false, false), listOf(explore.binding.progress.isVisible, explore.binding.emptyErrorView.isVisible))

        server.comeBack()
        explore.binding.retryView.binding.errorRetry.performClick()
        waitUntil { explore.categories.size == 3 }
        // After the retry, progress, retry and empty views are all hidden together.
        assertEquals(listOf(false, false, false), listOf(explore.binding.progress, explore.binding.retryView, explore.binding.emptyErrorView).map { it.isVisible })
    }

    /** The main screen's fragment, once its views are made. */
    private fun mainFragment(activity: FragmentActivity): MainFragment {
        // The wait ends once the fragment is found by its tag and its binding is set.
        waitUntil { (activity.supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment?)?.binding != null }
        return activity.supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment
    }
}
