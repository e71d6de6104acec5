package com.teltavik.book.story.lists

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.AppTestRunner
import com.teltavik.book.base.ui.CommonRecyclerView
import com.teltavik.book.story.DiscoveryServer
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
    val server = DiscoveryServer()

    @Test
    fun aCategoryListShowsItsBooksAndAKeywordChipOpensThatTagsList() {
        ARouter.getInstance().build("/book/category").withParcelable("key_book_category", BookCategory("2", "Fantasy")).navigation()
        val category = open(BookCategoryActivity::class.java)
        waitUntil { books(category).size == 2 }
        assertEquals(listOf("The Last Dragon Rider", "Academy of Ash"), books(category).map { it.name })
        assertEquals("Fantasy", category.findViewById<TextView>(com.teltavik.book.base.R.id.title).text)

        // "Magic school" is a keyword of Academy of Ash alone
        find(category.window.decorView) { it is TextView && it.text == "Magic school" }!!.performClick()
        val tag = open(BookTagActivity::class.java)
        waitUntil { books(tag).isNotEmpty() }
        assertEquals(listOf("Academy of Ash"), books(tag).map { it.name })
        assertEquals("Magic school", tag.findViewById<TextView>(com.teltavik.book.base.R.id.title).text)
    }

    /** Starts the activity the last navigation asked for. */
    private fun <T : FragmentActivity> open(type: Class<T>): T {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun books(activity: FragmentActivity): List<TelraLio> {
        val list = find(activity.window.decorView) { it is CommonRecyclerView } as CommonRecyclerView? ?: return emptyList()
        return (list.recyclerView.adapter as MultiTypeListAdapter<*>).currentList.filterIsInstance<TelraLio>()
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }
}
