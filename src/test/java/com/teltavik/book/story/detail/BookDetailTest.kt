/*
 * Tests of the book detail screen, each opened through the "/book/detail" route with only a book
 * id and checked against both the UI and the state kept by StoryServerRule. A test waits for a
 * screen condition through server.waitFor, and often for the book's detail in the view model's
 * state as well, before it clicks anything. The effects are then read back from the server (shelf,
 * liked list, reports), from the local database and from the activities Robolectric records as
 * started. Only the first two tests log in before opening the screen.
 */
package com.teltavik.book.story.detail

import android.view.View
import android.view.ViewGroup
import com.teltavik.book.base.share.book.ShareNormalBookDialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dratetix.AppStorageHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.AppTestRunner
import com.teltavik.book.story.R
import com.teltavik.book.base.R as BaseR
import com.teltavik.book.base.dialog.BottomMenuDialog
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.teltavik.book.story.StoryServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * AppTestRunner starts the app as Android would; the rule declared below gives each test its
 * server.
 */
@RunWith(AppTestRunner::class)
class BookDetailTest {

    @get:Rule
    val server = StoryServerRule()

    @Test
    fun detailShowsTheServersBookAndAddToLibraryPutsItOnTheShelf() {
        // Logging in first gives the shelf request at the end a session, so the server can record
        // the book for that user.
        server.login()
        // as the rows that carry only the id open it
        val detail = server.open(ARouter.getInstance().build("/book/detail").withString("extra_book_id", "1004"))
        // The scroll runs again on each check, because the header may come in after the first
        // check.
        server.waitFor("the book's title", detail) {
            // the header arrives above the rows already shown: the user scrolls up to it
            detail.findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(0)
            detail.findViewById<TextView>(R.id.book_title)?.text?.toString() == "Academy of Ash"
        }

        // the cover opens the book in the reader, as Read does
        detail.findViewById<View>(R.id.book_cover).performClick()
        // Robolectric records a started activity instead of launching it; nextStartedActivity
        // takes the next recorded intent, and null here makes reader.component fail the test.
        val reader = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
        // Comparing one pair checks the reader's class and the book id passed to it together.
        assertEquals("com.teltavik.book.reader.main.BookReadActivity" to "1004", reader.component!!.className to reader.getStringExtra("extra_booK_id"))

        // This check comes before the click, so the wait that follows shows that the click added
        // the book.
        assertFalse(server.serverShelf().contains("1004"))
        detail.findViewById<View>(R.id.add_lib_cl).performClick()
        server.waitFor("the book on the server's shelf") { server.serverShelf().contains("1004") }
        // The local collection table must hold the id as well. It is read through server.io, away
        // from the test thread.
        assertTrue(server.io { AppStorageHolder.collectDao().getAllBookIds() }.contains("1004"))
        // The button's selected state is what marks the book as in the library.
        server.waitFor("the button showing the book in the library") { detail.findViewById<View>(R.id.add_lib_cl).isSelected }
    }

    @Test
    fun theLikeButtonAndACommentsReportReachTheServer() {
        server.login()
        val detail = server.open(ARouter.getInstance().build("/book/detail").withString("extra_book_id", "1003"))
        val list = detail.findViewById<RecyclerView>(R.id.recycler_view)
        server.waitFor("the book's comments", detail) {
            // Comments sit at the end of the list, so each check scrolls to the last adapter
            // position before it reads the texts.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            server.texts(detail).contains("Best dragon story in ages.")
        }
        // the database outlives a test's app, so a stored copy may show first: wait for the server's
        // (the related books are asked for only once the server's detail is in the state); a like on
        // the stored copy would be shown over by the server's answer to the earlier request
        val info = server.fragment(detail, com.teltavik.book.story.detail.BookInfoFragment::class.java)
        server.waitFor("the server's book") { com.airbnb.mvrx.withState(info.viewModel) { it.detailInfo?.totalChapterCount == 3 && it.relatedBook.isNotEmpty() } }
        val like = detail.findViewById<View>(R.id.book_detail_upvote)
        like.performClick()
        // Both conditions must hold together: the id in the user's liked list at the server and
        // the button drawn as selected.
        server.waitFor("the like at the server", detail) { server.serverUserLists("liked").contains("1003") && like.isSelected }

        // the comment's five-star rating (100 of 100) reads a tenth, as the book's does; a long press on it, then "Report" in its menu
        val comment = list.children.first { it.findViewById<TextView>(R.id.comment_content_tv)?.text == "Best dragon story in ages." }
        assertEquals("10.0", comment.findViewById<TextView>(R.id.rating_tv).text.toString())
        comment.performLongClick()
        server.waitFor("the menu") { (detail as FragmentActivity).supportFragmentManager.fragments.any { it is BottomMenuDialog } }
        // findViewById returns the first menu_tv in the dialog's tree, so this click relies on
        // that entry being the report item.
        server.fragment(detail, BottomMenuDialog::class.java).requireView().findViewById<View>(BaseR.id.menu_tv).performClick()
        // 3 is the id the test expects for this comment in the server's data; a report naming any
        // other comment does not end the wait.
        server.waitFor("the report at the server") {
            (server.backend("reports") as List<*>).any { (it as com.google.gson.JsonObject).get("comment_id")?.asLong == 3L }
        }
    }

    @Test
    fun theTopBarsMenuSharesTheBookThroughItsShareSheet() {
        // No login here; the detail and its top bar menu load without a session.
        val detail = server.open(ARouter.getInstance().build("/book/detail").withString("extra_book_id", "1003"))
        val info = server.fragment(detail, BookInfoFragment::class.java)
        server.waitFor("the server's book") { com.airbnb.mvrx.withState(info.viewModel) { it.detailInfo?.totalChapterCount == 3 } }
        val menu = info.binding!!.topBar.rightDrawable
        // The icon must be shown and have a non-zero width, so the click below stands for a tap a
        // user could make.
        assertTrue(menu.isShown && menu.width > 0)
        menu.performClick()
        server.waitFor("the menu") { (detail as FragmentActivity).supportFragmentManager.fragments.any { it is BottomMenuDialog } }
        val entries = server.fragment(detail, BottomMenuDialog::class.java).requireView().findViewById<ViewGroup>(BaseR.id.menus_lc)
        // The order is fixed, which is why index 2 below is Share.
        assertEquals(listOf("Download", "Comment", "Share"), (0 until entries.childCount).map { entries.getChildAt(it).findViewById<TextView>(BaseR.id.menu_tv).text.toString() })
        entries.getChildAt(2).findViewById<View>(BaseR.id.menu_tv).performClick()
        // The share sheet is found in the info fragment's child fragment manager, not in the
        // activity's.
        server.waitFor("the book's share sheet") { info.childFragmentManager.fragments.any { it is ShareNormalBookDialog } }
        // single() fails the test if no share sheet or more than one is open.
        val sheet = info.childFragmentManager.fragments.filterIsInstance<ShareNormalBookDialog>().single()
        assertEquals("The Last Dragon Rider", sheet.binding.bookTitleTv.text.toString())
    }

    @Test
    fun theDirectoryOpensTheReaderWithItsChapterList() {
        // opened with the id alone, as the rows open it
        val detail = server.open(ARouter.getInstance().build("/book/detail").withString("extra_book_id", "1004"))
        val info = server.fragment(detail, com.teltavik.book.story.detail.BookInfoFragment::class.java)
        server.waitFor("the server's book") { com.airbnb.mvrx.withState(info.viewModel) { it.detailInfo?.totalChapterCount == 3 } }
        server.waitFor("the header's Contents", detail) {
            detail.findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(0)
            detail.findViewById<View>(R.id.view_directory) != null
        }
        detail.findViewById<View>(R.id.view_directory).performClick()
        // server.start launches the activity from the recorded intent; the cast needs a
        // FragmentActivity to reach its fragments.
        val reader = server.start(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity) as FragmentActivity
        // A missing fragment with this tag fails the cast and the test.
        val fragment = reader.supportFragmentManager.findFragmentByTag("BookReaderFragment") as com.teltavik.book.reader.main.BookReaderFragment
        val panel = fragment.binding.errorInclude
        // The chapter list panel must be shown and the page loader must have a current page, so
        // the list opens over a loaded chapter.
        server.waitFor("the chapter list open over the first chapter", reader) {
            panel.chapterCl.isShown && fragment.binding.pageView.pageLoader.currentPage != null
        }
    }
}
