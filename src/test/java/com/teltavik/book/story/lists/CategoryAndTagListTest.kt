/*
 * Tests the category and tag book lists, started through their routes while the whole app runs
 * under DiscoveryServer. The Romance category list is paged and refreshed through pages. A keyword
 * chip on it then opens that keyword's tag list, which is paged the same way. open takes the
 * intent that the last navigation recorded and builds that activity. books reads the TelraLio
 * items from the first CommonRecyclerView's adapter, and find walks the view tree depth first.
 */
package com.teltavik.book.story.lists

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.AppTestRunner
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.teltavik.book.base.ui.CommonRecyclerView
import com.teltavik.book.story.DiscoveryServer
import com.teltavik.book.story.DiscoveryServer.Companion.startApp
import com.teltavik.book.story.DiscoveryServer.Companion.waitUntil
import com.teltavik.book.story.category.activity.BookCategoryActivity
import com.teltavik.book.story.export.data.BookCategory
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.tag.activity.BookTagActivity
import app.home.list.MultiTypeListAdapter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The app as Android starts it; the lists open through their routes, as a category card and a
// book's keyword chip open them.
@RunWith(AppTestRunner::class)
class CategoryAndTagListTest {

    @get:Rule
    // 25 more Romance books (with the first one's keywords) than the stub holds: more than two pages
    val server = DiscoveryServer(extraRomance = 25)

    @Test
    fun aCategoryListShowsItsBooksAndAKeywordChipOpensThatTagsList() {
        startApp()
        // This only records the start; open below builds the recorded activity.
        ARouter.getInstance().build("/book/category").withParcelable("key_book_category", BookCategory("1", "Romance")).navigation()
        val category = open(BookCategoryActivity::class.java)
        // The category list's first page holds ten books.
        waitUntil { books(category).size == 10 }
        assertEquals("Romance", category.findViewById<TextView>(com.teltavik.book.base.R.id.title).text)
        // load more gives the next Romance books; a refresh starts again at the first page
        pages(category, 20, 10, listOf("1001", "1002") + (2001..2018).map { it.toString() })
        assertEquals(setOf("Romance"), books(category).map { it.category?.categoryName }.toSet())

        // "Small town" is a keyword of the first Romance book and its copies
        find(category.window.decorView) { it is TextView && it.text == "Small town" }!!.performClick()
        val tag = open(BookTagActivity::class.java)
        // The tag list's first page holds four books.
        waitUntil { books(tag).size == 4 }
        assertEquals("Small town", tag.findViewById<TextView>(com.teltavik.book.base.R.id.title).text)
        // 1001 and the first seven extras carry the keyword, filling two pages of four.
        pages(tag, 8, 4, listOf("1001") + (2001..2007).map { it.toString() })
    }

    /** Loads the next page of the list ([more] books, [ids] in order), then refreshes it to its first [first]. */
    private fun pages(activity: FragmentActivity, more: Int, first: Int, ids: List<String>) {
        val list = find(activity.window.decorView) { it is CommonRecyclerView } as CommonRecyclerView
        // Each pull starts from the idle None state, after any earlier load has finished.
        waitUntil { list.binding.refreshLayout.state == RefreshState.None }
        list.binding.refreshLayout.autoLoadMore()
        waitUntil { books(activity).size == more }
        assertEquals(ids, books(activity).map { it.bookId })
        waitUntil { list.binding.refreshLayout.state == RefreshState.None }
        // The refresh replaces the list, so only the first page remains, matching the first ids in
        // order.
        list.binding.refreshLayout.autoRefresh()
        waitUntil { books(activity).size == first }
        assertEquals(ids.take(first), books(activity).map { it.bookId })
    }

    /** Starts the activity the last navigation asked for. */
    private fun <T : FragmentActivity> open(type: Class<T>): T {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Fails when the last navigation started an activity other than the expected one.
        assertEquals(type.name, intent.component!!.className)
        // setup brings the activity to resumed and visible.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun books(activity: FragmentActivity): List<TelraLio> {
        // An empty list stands for no CommonRecyclerView yet, so the waits keep polling instead of
        // failing.
        val list = find(activity.window.decorView) { it is CommonRecyclerView } as CommonRecyclerView? ?: return emptyList()
        // Only TelraLio items are kept; other row types in the adapter are dropped.
        return (list.recyclerView.adapter as MultiTypeListAdapter<*>).currentList.filterIsInstance<TelraLio>()
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        // The view itself is tested before its children, and the first match found is returned at
        // once.
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }
}
