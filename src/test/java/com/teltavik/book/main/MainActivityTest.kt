/*
 * Drives the real app through its launcher activity against the stub server. Each test opens a
 * StubServerApp, launches, and waits with runUntil until the splash is gone; it then taps views
 * and checks what the screens show or store. The texts and hotRows helpers walk the view tree
 * depth-first, so checks do not depend on exact view positions. Expected book names and tags are
 * read from the server's books.json, so the checks follow whatever data the server serves. use
 * closes the server after each test, even when an assertion fails.
 */
package com.teltavik.book.main

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.home.list.MultiTypeListAdapter
import app.prefs.UserProfileProvider
import com.teltavik.book.story.main.home.recommend.TrendingRankData
import com.teltavik.book.story.main.home.recommend.WeeklyRankItem
import com.teltavik.global.remoteconfig.SelectedChannel
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.teltavik.book.AppTestRunner
import com.teltavik.book.base.ui.book.BookHotView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.teltavik.book.R
import com.teltavik.book.story.R as StoryR
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

// The manifest's App hosts, started as Android starts it, on a fresh install pointed at the stub server.
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainActivityTest {

    @Test
    fun freshInstallShowsChannelChoiceThenAfterSkipTheFourTabsWithHomesListFromTheServer() = StubServerApp().use { run ->
        val activity = run.launch()
        // runUntil advances the main looper in 100 ms steps until the splash is GONE, and fails
        // after 20 s of real time.
        run.runUntil { activity.findViewById<View>(R.id.splash_view).visibility == View.GONE }
        val title = activity.findViewById<TextView>(R.id.title)
        // On a fresh install the first screen after the splash is the channel choice, recognised
        // by its set_channel_title title.
        assertEquals(activity.getString(com.teltavik.book.strings.R.string.set_channel_title), title.text)

        run.tap(activity.findViewById(R.id.tv_right))
        val tabs = activity.findViewById<TabLayout>(R.id.tl_tab)
        // getTabAt is non-null for every index below tabCount, hence !!.
        val shownTabs = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }
        assertEquals(listOf("Home", "Explore", "Bookshelf", "Me"), shownTabs.map { it.text.toString() })
        assertTrue(shownTabs.all { it.icon != null })
        // Home's first page, the recommend list, shows the server's books.
        val data = JsonParser.parseString(File("stubs/server/data/books.json").readText()).asJsonObject
        val served = data.getAsJsonArray("books").map { it.asJsonObject["book_name"].asString }
        val list = activity.findViewById<View>(StoryR.id.view_pager).findViewById<RecyclerView>(StoryR.id.recycler_view)
        // Passes as soon as any TextView anywhere in the list shows one of the served book names.
        run.runUntil { texts(list).any { it in served } }
        // Its weekly-ranks card shows the server's books and its interest card the server's tags.
        val tags = data.getAsJsonArray("tags").map { it.asJsonObject["name"].asString }
        // Each pair gives a row class in the adapter's list and the texts its card must show: book
        // names for weekly ranks, tag names for trending ranks.
        for ((card, shown) in listOf(WeeklyRankItem::class.java to served, TrendingRankData::class.java to tags)) run.runUntil {
            // The card may be off screen, so its position is found in the adapter's current list
            // and scrolled to. findViewHolderForAdapterPosition stays null until that row is laid
            // out, which a later pass of the loop allows.
            val at = (list.adapter as MultiTypeListAdapter<*>).currentList.indexOfFirst { card.isInstance(it) }
            if (at >= 0) list.scrollToPosition(at)
            at >= 0 && list.findViewHolderForAdapterPosition(at)?.itemView?.let { row -> texts(row).any { it in shown } } == true
        }
        list.scrollToPosition(0)
        // Its second page, the new books, shows the server's books too.
        run.tap(activity.findViewById<TabLayout>(com.teltavik.book.base.R.id.common_tab_layout).getTabAt(1)!!.view)
        // A ViewPager2's first child is its internal RecyclerView, whose view holders are the
        // pages.
        val pages = activity.findViewById<ViewPager2>(StoryR.id.view_pager).getChildAt(0) as RecyclerView
        // By now the holder for page 1 must exist, or !! fails the test.
        run.runUntil { texts(pages.findViewHolderForAdapterPosition(1)!!.itemView).any { it in served } }

        // One back press on the main screen gives the exit_app toast, read from ShadowToast.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(activity.getString(com.teltavik.book.strings.R.string.exit_app), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun choosingAGenderAndCategoriesThenNextStoresTheChoiceAndShowsTheTabs() = StubServerApp().use { run ->
        val activity = run.launch()
        run.runUntil { activity.findViewById<View>(R.id.splash_view).visibility == View.GONE }
        val genders = activity.findViewById<RecyclerView>(R.id.gender_list)
        val categories = activity.findViewById<RecyclerView>(R.id.tags_list)
        // Taps are made only once both lists have their rows: two genders and three categories.
        run.runUntil { genders.childCount == 2 && categories.childCount == 3 }

        run.tap(genders.getChildAt(1)) // Female
        run.tap(categories.getChildAt(1)) // Fantasy
        run.tap(categories.getChildAt(2)) // Mystery
        // Selection changes go through the looper, so they are awaited before the assertion.
        run.runUntil { categories.getChildAt(1).isSelected && categories.getChildAt(2).isSelected }
        // Only the tapped rows are selected: gender 0 and category 0 stay unselected.
        assertTrue(genders.getChildAt(1).isSelected && !genders.getChildAt(0).isSelected && !categories.getChildAt(0).isSelected)
        run.tap(activity.findViewById(R.id.next))

        // The tab layout may not be inflated yet, hence the safe call; the wait ends at four tabs.
        run.runUntil { activity.findViewById<TabLayout>(R.id.tl_tab)?.tabCount == 4 }
        // Gender row 1 is stored as 2, and category rows 1 and 2 are stored as "2" and "3".
        assertEquals(SelectedChannel(2, listOf("2", "3")), UserProfileProvider().selectedChannel)
        // Each read uses a new UserProfileProvider, so the values come from its storage, not from
        // an object the screen held.
        assertTrue(UserProfileProvider().channelSelected)
    }

    @Test
    fun aHotBooksRowOpensThatBooksDetail() = StubServerApp().use { run ->
        val activity = run.launch()
        run.runUntil { activity.findViewById<View>(R.id.splash_view).visibility == View.GONE }
        run.tap(activity.findViewById(R.id.tv_right))
        val list = activity.findViewById<View>(StoryR.id.view_pager).findViewById<RecyclerView>(StoryR.id.recycler_view)
        var row: BookHotView? = null
        // Takes the first hot row that is bound to a book and shown. row is a var so the lambda
        // can set it for use after the wait.
        run.runUntil { row = hotRows(list).firstOrNull { it.bookInfo != null && it.isShown }; row != null }
        run.tap(row!!)
        // Robolectric records the started activity instead of running it, so the intent is read
        // from the application's shadow.
        val detail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Class and extra_book_id are compared as one pair, so a failure shows both.
        assertEquals("com.teltavik.book.story.detail.BookDetailActivity" to row!!.bookInfo!!.bookId,
            detail.component!!.className to detail.getStringExtra("extra_book_id"))
    }

    /**
     * Collects BookHotViews in tree order; the search does not go inside a BookHotView, because
     * that case is matched before ViewGroup.
     */
    private fun hotRows(view: View): List<BookHotView> = when (view) {
        is BookHotView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { hotRows(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Collects each TextView's text in tree order, including subclasses such as buttons; views
     * that are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
