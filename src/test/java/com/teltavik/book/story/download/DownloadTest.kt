/*
 * Tests of book downloads, from the detail screen's download button through the download manager's
 * pages. The first test downloads a book through the app and then deletes it in edit mode. The
 * second seeds a half-done download straight into the local database and drives its progress,
 * pause and resume. A private helper confirms whichever ConfirmDialog the step opened. Results are
 * read from the on-screen texts, the view models' state and the local database through server.io,
 * and the second test deletes its row so later tests start without it.
 */
package com.teltavik.book.story.download

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.DownloadedBinding
import app.dratetix.AppStorageHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.AppTestRunner
import com.teltavik.book.base.R as BaseR
import com.teltavik.book.base.ui.dialog.ConfirmDialog
import com.teltavik.book.story.R
import com.teltavik.book.story.StoryServerRule
import com.teltavik.book.base.BookDownloadManager
import com.teltavik.book.base.MultiCaseFunction2
import com.teltavik.book.story.download.fragment.downloaded.DownloadedFragment
import com.teltavik.book.story.download.fragment.downloading.DownloadingFragment
import com.teltavik.book.story.export.data.DownloadBook
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.download.fragment.main.DownloadMainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class DownloadTest {

    @get:Rule
    val server = StoryServerRule()

    /**
     * Shared by the download and delete steps. It waits until a ConfirmDialog is among the
     * activity's fragments, then clicks its confirm_tv, the button the steps take as confirming.
     */
    private fun confirm(activity: android.app.Activity) {
        server.waitFor("the confirm dialog", activity) {
            (activity as FragmentActivity).supportFragmentManager.fragments.any { it is ConfirmDialog }
        }
        server.fragment(activity, ConfirmDialog::class.java).requireView().findViewById<View>(BaseR.id.confirm_tv).performClick()
    }

    @Test
    fun aBookDownloadedFromDetailShowsOnTheDownloadedPageAndDeleteRemovesIt() {
        server.login()
        val detail = server.open(ARouter.getInstance().build("/book/detail").withString("extra_book_id", "1004"))
        server.waitFor("the book's title", detail) {
            detail.findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(0)
            detail.findViewById<TextView>(R.id.book_title)?.text?.toString() == "Academy of Ash"
        }
        // the database outlives a test's app, so the stored book shows first: wait for the server's
        val info = server.fragment(detail, com.teltavik.book.story.detail.BookInfoFragment::class.java)
        // The download starts only after the server's detail with three chapters is in the state,
        // so it uses the server's chapter count.
        server.waitFor("the server's book") { com.airbnb.mvrx.withState(info.viewModel) { it.detailInfo?.totalChapterCount == 3 } }
        // the bottom bar's download, then "Download" in the dialog
        detail.findViewById<View>(R.id.download_view).performClick()
        confirm(detail)
        server.waitFor("the book's last chapter stored") {
            // offset is the index of the last stored chapter, so offset 2 with total 3 means the
            // third chapter, the last one, is stored.
            server.io { AppStorageHolder.downloadBookDao.getBook("1004") }?.let { it.total == 3L && it.offset == 2L } == true
        }
        // Each of the three chapter ids must have stored text, so the count must be 3 and no
        // chapter was skipped.
        assertEquals(3, server.io {
            listOf("100401", "100402", "100403").count { AppStorageHolder.chapterTextDao().query("1004", it) != null }
        })

        // Me's downloads: the downloaded page lists it
        val downloads = server.open(ARouter.getInstance().build("/downloadManage/list"))
        server.waitFor("the downloaded book", downloads) { server.texts(downloads).contains("Academy of Ash") }

        // Edit, select it, delete, confirm
        val edit = server.fragment(downloads, DownloadMainFragment::class.java).binding.topBar.rightTextView
        edit.performClick()
        val page = server.fragment(downloads, DownloadedFragment::class.java)
        val binding = page.binding as DownloadedBinding
        server.waitFor("edit mode") { binding.selectBar.root.visibility == View.VISIBLE }
        // a second tap leaves edit mode, a third enters it again
        edit.performClick()
        server.waitFor("edit mode left") { binding.selectBar.root.visibility == View.GONE }
        edit.performClick()
        server.waitFor("edit mode again") { binding.selectBar.root.visibility == View.VISIBLE }
        // Position 0 must be laid out, or the !! fails the test; the tap in edit mode selects the
        // row instead of opening it.
        binding.recyclerView.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Exactly one book must be selected before delete, so only this book is removed.
        server.waitFor("the selection") { com.airbnb.mvrx.withState(page.viewModel) { it.books.count { b -> b.isSelect } == 1 } }
        binding.selectBar.deleteBtn.performClick()
        confirm(downloads)
        server.waitFor("the list without it", downloads) { !server.texts(downloads).contains("Academy of Ash") }
        // After the confirm, the row is gone from the download table as well as from the list.
        assertNull(server.io { AppStorageHolder.downloadBookDao.getBook("1004") })
    }

    @Test
    fun theDownloadingPageShowsProgressAndATapPausesAndResumes() {
        server.login() // the paid chapters are bought from the user's coins
        // a download of three chapters that has stored the first
        val row = DownloadBook("1005", total = 3, offset = 0, time = 1L)
        server.io {
            // The book row gives the downloading page the title it shows; the download row alone
            // holds only the id and progress.
            AppStorageHolder.bookDao().insertTelraLio(TelraLio("1005", "The Silent Heist", totalChapterCount = 3))
            AppStorageHolder.downloadBookDao.insertBook(row)
        }
        val downloads = server.open(ARouter.getInstance().build("/downloadManage/list"))
        // Item 1 of the pager is the downloading page.
        server.fragment(downloads, DownloadMainFragment::class.java).binding.viewPager.currentItem = 1
        server.waitFor("the downloading book", downloads) { server.texts(downloads).containsAll(listOf("The Silent Heist", "0%")) }

        // the next chapter stored
        BookDownloadManager.downloadProgress.postValue(row to 1)
        server.waitFor("its progress", downloads) { server.texts(downloads).contains("50%") }

        val list = (server.fragment(downloads, DownloadingFragment::class.java).binding as DownloadedBinding).recyclerView.recyclerView
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        server.waitFor("the pause", downloads) { server.texts(downloads).contains("Paused") }
        // The pause must be stored as the status, not only shown.
        assertEquals(BookDownloadManager.DownloadStatus.PAUSE.status, server.io { AppStorageHolder.downloadBookDao.getBook("1005") }!!.status)
        // the chapter loop of a paused download stores no chapter
        server.io { kotlinx.coroutines.runBlocking { app.tab.ServiceLocator.storyService.loadDiscoveryData("1005", 0, MultiCaseFunction2(row, 0)) } }
        // offset is still 0, so no chapter was stored while paused.
        assertEquals(0L, server.io { AppStorageHolder.downloadBookDao.getBook("1005") }!!.offset)

        // the resume downloads the rest, and the book leaves the downloading page
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A second tap on the same row resumes; offset 2 means all three chapters are stored.
        server.waitFor("the book's last chapter stored") { server.io { AppStorageHolder.downloadBookDao.getBook("1005") }!!.offset == 2L }
        server.waitFor("the list without it", downloads) { !server.texts(downloads).contains("The Silent Heist") }
        // The stored status still reads DOWNLOADING after the last chapter.
        assertEquals(BookDownloadManager.DownloadStatus.DOWNLOADING.status, server.io { AppStorageHolder.downloadBookDao.getBook("1005") }!!.status)
        server.io { AppStorageHolder.downloadBookDao.deleteBook("1005") } // the downloaded page of a later test lists its own book alone
    }
}
