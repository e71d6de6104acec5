/*
 * Robolectric tests of the bookshelf tab, run against the stub server that StubServerRule-style
 * server starts for each test. Books are seeded straight into the local database through
 * server.io, the fragment is hosted with server.host, and the list is then driven by clicks. The
 * first test logs in and checks in order: tapping a book opens the reader, then edit mode,
 * selection, delete and confirm remove the book from the server shelf, the local collect table and
 * the shown list. The second stays logged out with an empty shelf and checks the empty-state
 * button and the login banner. Every step after a click polls with server.waitFor, because loading
 * and deleting finish asynchronously.
 */
package com.teltavik.book.story.main.bookshelf

import android.view.View
import app.dratetix.AppStorageHolder
import com.teltavik.book.AppTestRunner
import com.teltavik.book.base.R as BaseR
import com.teltavik.book.base.ui.dialog.ConfirmDialog
import com.teltavik.book.story.main.bookshelf.fragment.BookShelfListFragment
import com.teltavik.book.story.StoryServerRule
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.TelraLioCollect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.teltavik.book.login.activity.LoginActivity
import com.teltavik.book.main.MainActivity
import com.teltavik.book.reader.main.BookReadActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class BookShelfTest {

    @get:Rule
    val server = StoryServerRule()

    @Test
    fun theShelfListsCollectedBooksAndDeletesTheSelectedOnes() {
        server.login()
        // two books added to the library before, the older first
        server.io {
            // forEachIndexed gives each book its own index, so the collect times differ.
            listOf("1003" to "The Last Dragon Rider", "1004" to "Academy of Ash").forEachIndexed { i, (id, name) ->
                AppStorageHolder.bookDao().insertTelraLio(TelraLio(id, name))
                // Collect times are 1000 for "1003" and 1001 for "1004", so "1004" is the newer
                // book.
                AppStorageHolder.collectDao().insert(TelraLioCollect(id, 1_000L + i))
            }
        }
        // the Bookshelf tab
        val main = server.host(BookShelfListFragment())
        // The assertions below need both titles bound, so the test polls until the fragment has
        // loaded them.
        server.waitFor("the shelf's books", main) {
            server.texts(main).containsAll(listOf("The Last Dragon Rider", "Academy of Ash"))
        }

        val shelf = server.fragment(main, BookShelfListFragment::class.java)
        // a tap on the newer book (below the heading) opens it in the reader
        shelf.binding.recyclerView.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val reader = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Pairing the class name with the book id in one assertion reports both if either is
        // wrong.
        assertEquals(BookReadActivity::class.java.name to "1004", reader.component!!.className to reader.getStringExtra("extra_booK_id"))

        // Edit, select the older book (below the heading and the newer one), delete, confirm.
        shelf.binding.topBar.rightTextView.performClick()
        // Both conditions are required: the select bar alone could show before every BookShelfItem
        // in the adapter's list has been switched to edit mode.
        server.waitFor("edit mode") {
            shelf.binding.selectBar.root.visibility == View.VISIBLE &&
                shelf.adapter.currentList.filterIsInstance<BookShelfItem>().all { it.isEditMode }
        }
        val list = shelf.binding.recyclerView.recyclerView
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Polls the view model's state rather than the views, so delete runs only once exactly one
        // book is selected.
        server.waitFor("the selection") { com.airbnb.mvrx.withState(shelf.viewModel) { it.books.count { b -> b.isSelect } == 1 } }
        shelf.binding.selectBar.deleteBtn.performClick()
        server.waitFor("the confirm dialog") {
            (main as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.any { it is ConfirmDialog }
        }
        // The dialog is found among the host's fragments, and its confirm_tv is what runs the
        // delete.
        server.fragment(main, ConfirmDialog::class.java).requireView().findViewById<View>(BaseR.id.confirm_tv).performClick()

        // The server is checked first, then the local collect table, then the views, so a failure
        // shows which layer kept the book.
        server.waitFor("the book off the server's shelf") { !server.serverShelf().contains("1003") }
        // Only "1004" stays collected, so the delete removed just the selected book.
        assertEquals(listOf("1004"), server.io { AppStorageHolder.collectDao().getAllBookIds() })
        server.waitFor("the list without it", main) { !server.texts(main).contains("The Last Dragon Rider") }
    }

    @Test
    fun loggedOutTheBannerOpensLoginAndAnEmptyShelfsButtonOpensHome() {
        // Removes every collected id one by one so the shelf starts empty, with no login in this
        // test.
        server.io { AppStorageHolder.collectDao().run { getAllBookIds().forEach { deleteByBookId(it) } } }
        val main = server.host(BookShelfListFragment())
        val shelf = server.fragment(main, BookShelfListFragment::class.java)
        // Polls until btn_empty_error is actually on screen, which happens only after the empty
        // load finishes.
        server.waitFor("the empty shelf", main) { main.findViewById<View?>(BaseR.id.btn_empty_error)?.isShown == true }
        main.findViewById<View>(BaseR.id.btn_empty_error).performClick()
        val home = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The -1 default tells a missing tab_index apart from the expected 0.
        assertEquals(MainActivity::class.java.name to 0, home.component!!.className to home.getIntExtra("tab_index", -1))

        // The banner shows because this test never calls server.login().
        assertTrue(shelf.binding.bannerView.isShown)
        shelf.binding.bannerView.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
