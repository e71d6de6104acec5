/*
 * Drives the book reader end to end under Robolectric. Each test opens BookReadActivity through
 * the /reader/open route, against a stub server held by a JUnit rule, and then steps the main
 * looper until the page view shows the chapter, page type or text it expects. The helpers follow
 * one pattern: act on the fragment's views or send it synthetic touches, then call waitFor, which
 * idles the main looper and polls a condition. Some tests also read or seed the local database
 * through AppStorageHolder on the IO dispatcher. One test delays the stub server's book-info
 * answer to check the order in which saved and fetched reading progress are applied.
 */
package com.teltavik.book.reader

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.settings2.ReadPreferences
import com.teltavik.book.reader.main.ReadTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.teltavik.book.reader.core.PageType
import com.teltavik.book.reader.main.ReaderAction
import com.teltavik.book.story.export.data.Chapter
import org.robolectric.android.controller.ActivityController
import com.teltavik.book.reader.main.BookReadActivity
import com.teltavik.book.reader.main.BookReaderFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.ArouterNavigator
import server.StubServer
import server.StubServerRule
import app.dratetix.AppStorageHolder
import com.teltavik.book.story.export.data.TelraLioCollect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.airbnb.mvrx.withState

// The manifest's App hosts; the reader is opened by its route, as book detail's read button does.
@RunWith(RobolectricTestRunner::class)
class ReaderTest {

    /**
     * JUnit only accepts a public rule, and a Kotlin property's backing field is private, so the
     * annotation targets the getter; slowBookInfo also reads this rule's server.
     */
    @get:Rule
    val backend = StubServerRule()

    /** Opens the reader through /reader/open with the detail's extras and returns its fragment. */
    private fun openReader(bookId: String): BookReaderFragment = launch(bookId).get().reader()

    /**
     * The cast throws when no fragment has this tag yet, so it is only called after the activity
     * has been created.
     */
    private fun BookReadActivity.reader() =
        supportFragmentManager.findFragmentByTag("BookReaderFragment") as BookReaderFragment

    /**
     * With shown true, setup runs the whole start-up including resume and visible. With false, the
     * activity stops after start and is not visible, so the page view has no size yet.
     */
    private fun launch(bookId: String, shown: Boolean = true): ActivityController<BookReadActivity> {
        // The route is navigated with the application as context. The intent it starts is taken
        // back from the shadow application, so the activity is built from that same intent with
        // the route's extras.
        ArouterNavigator.build("/reader/open").withString("extra_booK_id", bookId).navigation(RuntimeEnvironment.getApplication())
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val controller = Robolectric.buildActivity(BookReadActivity::class.java, intent)
        // An AppCompat theme is set before create runs, because AppCompat views need one to
        // inflate.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        return if (shown) controller.setup() else controller.create().start()
    }

    /** Opens the chapter list, runs [before] on it, then taps its row at [position]. */
    private fun BookReaderFragment.pickRow(position: Int, before: () -> Unit = {}) {
        // The catalog button opens the chapter list, whose rows appear only after layout passes,
        // so the row is polled for.
        binding.errorInclude.catalogButton.performClick()
        val rows: RecyclerView = binding.errorInclude.chapterView.binding.readRvSection
        waitFor { rows.findViewHolderForAdapterPosition(position) != null }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the rows' click throttle
        // before may change the list, for example by reversing it, so the row is waited for again
        // and the tap lands on whatever row holds that position afterwards.
        before()
        waitFor { rows.findViewHolderForAdapterPosition(position) != null }
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * This is null while the loader has no current page.
     */
    private fun BookReaderFragment.pageType() = binding.pageView.pageLoader.currentPage?.type

    /**
     * The title follows the chapter the page loader has open, looked up in the reader state,
     * rather than the chapter last requested.
     */
    private fun BookReaderFragment.title(): String =
        readerState.getChapterTitle(binding.pageView.pageLoader.chapterIndex)

    /**
     * Runs up to 200 rounds of idling the looper and sleeping 25 ms, about 5 s of wall time, so
     * that background database and HTTP work can post its results. When the check never passes it
     * returns silently, and the assertion after it is what fails.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(25)
        }
    }

    /**
     * The lines are joined with no separator, so contains searches the whole laid-out page; the
     * result is empty when no page is open.
     */
    private fun BookReaderFragment.pageText(): String =
        binding.pageView.pageLoader.currentPage?.lines?.joinToString("") ?: ""

    @Test
    fun openingABookShowsItsFirstChaptersTextOnThePage() {
        // It waits on a short phrase, then asserts the full sentence with the page text as the
        // message, so a failure prints what was shown.
        val reader = openReader("1001")
        waitFor { reader.pageText().contains("ferry horn") }
        assertTrue(reader.pageText(), reader.pageText().contains("The ferry horn sounded twice"))
    }

    @Test
    fun aChapterLoadedBeforeThePageIsFirstLaidOutShowsOnceItIs() {
        // The activity is left unresumed here, so showChapterText runs before the page view is
        // ready and can only store the text and the chapter position.
        val controller = launch("1001", shown = false)
        val reader = controller.get().reader()
        waitFor { withState(reader.viewModel) { it.openChapterText } != null }
        val opened = withState(reader.viewModel) { it.openChapterText }!!
        // Resuming and showing the activity gives the page view its size. The stored chapter must
        // then be painted as a text page titled as the chapter that was opened.
        controller.resume().visible()
        waitFor { reader.pageType() == PageType.TEXT }
        assertEquals(PageType.TEXT, reader.pageType())
        assertEquals(opened.chapterTitle, reader.title())
    }

    @Test
    fun turningPastTheLastPageOpensTheNextChapter() {
        val reader = openReader("1001")
        waitFor { reader.pageText().contains("ferry horn") }
        // One forward swipe is expected to move the loader into the next chapter, which is checked
        // by its title and its text.
        reader.swipeForward()
        waitFor { reader.title() == "Old Ovens" }
        assertTrue(reader.pageText(), reader.pageText().contains("grandmother's bakery"))
    }

    @Test
    fun choosingAChapterFromTheListOpensIt() {
        val reader = openReader("1003")
        waitFor { reader.title() == "The Egg" }
        // Row 1 is the second row of the list in its current order.
        reader.pickRow(1)
        waitFor { reader.title() == "Riders in the Night" }
        assertEquals("Riders in the Night", reader.title())
        // Picking a chapter also closes the chapter panel.
        assertEquals(false, reader.binding.errorInclude.chapterCl.isShown)
    }

    @Test
    fun aThemeAndFontSizeChosenInSettingsAreKeptOnReopening() {
        val first = launch("1005")
        val reader = first.get().reader()
        waitFor { reader.title() == "The Empty Frame" }
        // The size is read before the change, so the reopened reader should be exactly one step
        // larger.
        val size = reader.binding.pageView.textSize
        reader.binding.errorInclude.settingButton.performClick()
        val panel = reader.binding.errorInclude.settingView
        panel.findViewById<android.view.View>(R.id.read_theme_green).performClick()
        panel.findViewById<android.view.View>(R.id.read_tv_font_size_plus).performClick()
        // system brightness, once chosen, stays chosen when the panel opens again
        panel.findViewById<android.view.View>(R.id.read_tv_lightness_system).performClick()
        assertTrue(ReadPreferences().autoBrightness)
        // Two clicks close the panel and open it again, to check that the system-brightness choice
        // is still selected.
        reader.binding.errorInclude.settingButton.performClick()
        reader.binding.errorInclude.settingButton.performClick()
        assertTrue(panel.findViewById<android.view.View>(R.id.read_tv_lightness_system).isSelected)
        assertTrue(ReadPreferences().autoBrightness)
        // The first activity is fully destroyed, so the second one can only get the theme and size
        // from stored preferences.
        first.pause().stop().destroy()

        val again = openReader("1005")
        assertEquals(ReadTheme.GREEN.pageBackground, again.binding.pageView.pageBackground)
        assertEquals(size + 1, again.binding.pageView.textSize)
        assertEquals(size + 1, ReadPreferences().textSize)
    }

    /** The stub server sends its first answer to a book's info [millis] after it is asked, as a slow network does; true once sent. */
    private fun slowBookInfo(millis: Long): java.util.concurrent.atomic.AtomicBoolean {
        // asked marks the first request. Every later request is answered at once by the same
        // handler.
        val asked = java.util.concurrent.atomic.AtomicBoolean()
        val sent = java.util.concurrent.atomic.AtomicBoolean()
        val server = backend.server
        // Reflection reads the server's private http field and its private exchange method, so
        // that this handler can answer the way the server itself does.
        val http = StubServer::class.java.getDeclaredField("http").apply { isAccessible = true }.get(server) as com.sun.net.httpserver.HttpServer
        val answer = StubServer::class.java.getDeclaredMethod("exchange", com.sun.net.httpserver.HttpExchange::class.java).apply { isAccessible = true }
        // The JDK server sends each request to the context with the longest matching path prefix,
        // so book-info requests reach this handler.
        http.createContext("/v1/book/info") { exchange ->
            if (asked.getAndSet(true)) answer.invoke(server, exchange)
            else Thread { Thread.sleep(millis); answer.invoke(server, exchange); sent.set(true) }.start()
        }
        // The first answer is sent from a separate thread after the delay, so the handler returns
        // without blocking; sent turns true once that answer is written.
        return sent
    }

    @Test
    fun leavingAndReopeningABookReturnsToTheSavedChapterAndPage() {
        // Read before (left on its first chapter), on the shelf, and opened from there by its id on a slow network.
        val before = launch("1004")
        waitFor { before.get().reader().title() == "Entrance Exam" }
        before.pause().stop().destroy()
        // The history row is written after the reader closes, so it is polled for before the book
        // is put on the shelf.
        waitFor { runBlocking(Dispatchers.IO) { AppStorageHolder.historyDao().findById("1004") } != null }
        // With a shelf copy, loadBookInfo also applies the collect row between the passed-in book
        // and the cloud copy.
        runBlocking(Dispatchers.IO) { AppStorageHolder.collectDao().insert(TelraLioCollect(bookId = "1004")) }
        // The 4 s delay makes the cloud copy arrive after the page turn. applyLatestReadProgress
        // must then keep the turned-to chapter because bookInfo is already set.
        val infoSent = slowBookInfo(4000)
        val first = launch("1004")
        val reader = first.get().reader()
        waitFor { reader.title() == "Entrance Exam" }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the page read, as a user turns it
        reader.swipeForward()
        waitFor { reader.title() == "Roommates" }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the turn's animation ends
        // The turn saves the place a moment later; the user leaves once it has (leaving at once may drop that save)
        // and the book's info has come: it keeps the turned-to place.
        waitFor { runBlocking(Dispatchers.IO) { AppStorageHolder.historyDao().findById("1004") }?.latestReadChapter?.chapterId == "100402" }
        // After the slow answer is sent, the sleep and the idle let its state update and database
        // insert finish before the reader is destroyed.
        waitFor { infoSent.get() }
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        first.pause().stop().destroy()

        // The handler is still installed, but asked is already true, so this open is answered
        // without delay.
        val again = openReader("1004")
        waitFor { again.title() == "Roommates" }
        assertEquals("Roommates", again.title())
        // Page index 0 is the first page of the turned-to chapter.
        assertEquals(0, again.binding.pageView.pageLoader.currentPage!!.index)
    }

    @Test
    fun afterLeavingTheReaderHomesContinueReadBarGetsTheBookWithItsTags() {
        val first = launch("1003")
        // Waiting for a text page ensures the book was fully opened before the reader is closed.
        waitFor { first.get().reader().pageType() == PageType.TEXT }
        first.pause().stop().destroy()
        // What MainFragment gives the continue-read bar.
        waitFor { app.tab.ServiceLocator.storyService.telraLio?.bookId == "1003" }
        val book = app.tab.ServiceLocator.storyService.telraLio!!
        assertEquals("1003", book.bookId)
        // Non-empty keywords show that the book handed on carries its tags, not just its id.
        assertTrue(book.keywords.orEmpty().isNotEmpty())
    }

    @Test
    fun theCoverPageComesBeforeTheFirstChapterAndTheTrailerAfterTheLast() {
        val reader = openReader("1002")
        waitFor { reader.pageType() == PageType.TEXT }
        // Row 0 opens the first chapter, so a backward swipe from its first page can only reach
        // the cover.
        reader.pickRow(0)
        waitFor { reader.title() == "First Letter" }
        reader.swipeForward(back = true)
        waitFor { reader.pageType() == PageType.COVER }
        assertEquals(PageType.COVER, reader.pageType())
        // The cover is the page view's first child, with the book's title in it.
        val cover = reader.binding.pageView.getChildAt(0)
        assertEquals("Letters from the Lighthouse", cover.findViewById<android.widget.TextView>(R.id.book_title).text.toString())
        // The last chapter's end asks for the place after it (ReaderPageCallbacks.loadNextChapter).
        reader.viewModel.handleAction(ReaderAction.OpenChapter("1002", 4, false))
        // A request past the last chapter shows the trailer page instead of text.
        waitFor { reader.pageType() == PageType.TRAILER }
        assertEquals(PageType.TRAILER, reader.pageType())
        assertTrue(reader.binding.pageView.getChildAt(0) is com.teltavik.book.reader.main.view.trailer.BookTrailerPageView)
        // nothing comes after the trailer: a swipe keeps it
        reader.swipeForward()
        // Idling lets any reaction to the swipe run before the page type is checked again.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PageType.TRAILER, reader.pageType())
    }

    @Test
    fun backClosesAnOpenMenuBeforeLeaving() {
        val controller = launch("1005")
        val reader = controller.get().reader()
        waitFor { reader.pageType() == PageType.TEXT }
        val page = reader.binding.pageView
        val time = SystemClock.uptimeMillis()
        // A down and an up at the centre, 50 ms apart with no move, count as a tap, which shows
        // loadingInclude's root.
        page.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, page.width / 2f, page.height / 2f, 0))
        page.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, page.width / 2f, page.height / 2f, 0))
        assertTrue(reader.binding.loadingInclude.root.isShown)
        // Back is sent through the dispatcher. It must hide both includes and leave the activity
        // running.
        controller.get().onBackPressedDispatcher.onBackPressed()
        assertFalse(reader.binding.loadingInclude.root.isShown || reader.binding.errorInclude.root.isShown)
        assertFalse(controller.get().isFinishing)
    }

    @Test
    fun reverseOrderOnlyFlipsTheListAndPreviousChapterKeepsReadingOrder() {
        val reader = openReader("1003")
        waitFor { reader.pageType() == PageType.TEXT }
        // The reversal runs inside before, so row 1 is picked from the flipped list.
        reader.pickRow(1) { reader.binding.errorInclude.chapterView.binding.reverse.performClick() }
        waitFor { reader.title() == "Riders in the Night" }
        // The first item of the flipped list is now "Fire", so only the list's order changed.
        assertEquals("Fire", (reader.binding.errorInclude.chapterView.adapter.items[0] as Chapter).chapterTitle)
        // textFour steps to the previous chapter in reading order, "The Egg", and not to the
        // neighbour in the flipped list.
        reader.binding.errorInclude.textFour.performClick()
        waitFor { reader.title() == "The Egg" }
        assertEquals("The Egg", reader.title())
    }
}

/** A swipe from the right edge to the left one, as a finger turns the page forward (back: the other way). */
internal fun BookReaderFragment.swipeForward(back: Boolean = false) {
    val view = binding.pageView
    val y = view.height / 2f
    val time = SystemClock.uptimeMillis()
    // A forward swipe moves from 90% to 10% of the width; back swaps the two ends.
    val (from, to) = if (back) 0.1f to 0.9f else 0.9f to 0.1f
    // A down, two moves and an up, 50 ms apart at mid-height, make the page view see a drag rather
    // than a tap.
    view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, view.width * from, y, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, view.width * 0.5f, y, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, view.width * to, y, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(time, time + 150, MotionEvent.ACTION_UP, view.width * to, y, 0))
}
