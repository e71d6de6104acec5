/*
 * Exercises paid chapters and the chapter report through the app's router and screens, against a
 * stub server rule. started turns each recorded navigation into a real activity. login signs in
 * through the login page with a test token and waits until the wallet shows 30 coins. openReader
 * and pickChapter bring the reader to a chapter, and waitFor and idle advance the main looper.
 * stop logs out, clears the token and turns auto-pay back on, so each test starts signed out with
 * auto-pay on.
 */
package com.teltavik.book.reader

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.book.api.BookPayChapterRequest
import app.book.remote.BookApi
import app.prefs.UserProfileProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.base.dialog.PayChapterDialog
import com.teltavik.book.login.export.LoginService
import com.teltavik.book.login.activity.LoginActivity
import com.teltavik.book.reader.dialog.ReportBookChapterDialog
import com.teltavik.book.reader.main.BookReadActivity
import com.teltavik.book.reader.main.BookReaderFragment
import com.teltavik.book.user.service.UserManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import network.ServiceCreator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import result.ApiResult
import server.StubServer
import server.StubServerRule

// Paid chapters and the report, from the login screen and the reader's route against the stub server.
@RunWith(RobolectricTestRunner::class)
class ReaderPayTest {

    @get:Rule
    val backend = StubServerRule()
    /**
     * Read through the rule each time, so it is the server the rule started for the current test.
     */
    private val server get() = backend.server

    @Before
    fun start() {
        // ARouter must be initialised before any build or navigation call; each test does it again
        // with the current application.
        ARouter.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        (ARouter.getInstance().build("/login/service").navigation() as LoginService).logout()
        com.facebook.login.LoginManager.testToken = null
        UserProfileProvider().isEnableAutoPay = true
    }

    /** Starts the activity the last navigation asked for. */
    private fun started(): Activity {
        // nextStartedActivity takes the oldest recorded start off the queue. The activity it names
        // is then built here, since Robolectric only records the start.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        // The theme is set on the built but not yet created activity, so onCreate inflates its
        // views under an AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        // Two seconds of looper time let the new screen's posted work run.
        return controller.setup().get().also { idle(2) }
    }

    /** Signs in on the login page with the Facebook stand-in's test account (uid 20001, 30 coins). */
    private fun login() {
        // Set before the login page is opened; stop resets it to null.
        com.facebook.login.LoginManager.testToken = "facebook-token"
        ARouter.getInstance().build("/login/main").navigation()
        val page = started()
        page.findViewById<View>(com.teltavik.book.login.R.id.facebook_login_btn).performClick()
        // A successful sign-in shows as the login page finishing.
        waitFor { page.isFinishing }
        // the pay step reads the user's wallet, which the profile request fills after the login
        waitFor { (UserManager.userInfoLiveData.value ?: UserManager.userCache)?.walletInfo?.remainCoins == 30 }
    }

    private fun openReader(bookId: String): BookReaderFragment {
        // Navigating with the application as context records the reader's start for started() to
        // pick up.
        ARouter.getInstance().build("/reader/open").withString("extra_booK_id", bookId).navigation(RuntimeEnvironment.getApplication())
        val activity = started() as BookReadActivity
        // The cast fails if the activity holds no BookReaderFragment under that tag.
        return activity.supportFragmentManager.findFragmentByTag("BookReaderFragment") as BookReaderFragment
    }

    /** Picks the chapter at [row] of the reader's chapter list. */
    private fun BookReaderFragment.pickChapter(row: Int) {
        binding.errorInclude.catalogButton.performClick()
        val rows: RecyclerView = binding.errorInclude.chapterView.binding.readRvSection
        // Waits for the holder at row, then lets one second of looper time pass before clicking
        // it.
        waitFor { rows.findViewHolderForAdapterPosition(row) != null }
        idle(1)
        rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    }

    /** The page's text; a book opens on its saved chapter, else its first. */
    private fun BookReaderFragment.pageText(): String =
        binding.pageView.pageLoader.currentPage?.lines?.joinToString("") ?: ""

    /**
     * idle moves the looper's clock forward by whole seconds and runs everything due in that span,
     * while waitFor runs only what is already due.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun waitFor(check: () -> Boolean) {
        // Allows 30 s of real time. Each pass runs due tasks, then sleeps 25 ms so background
        // threads can post.
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(25)
        }
        // Reached only if check never held before the deadline.
        throw AssertionError("timed out")
    }

    /**
     * Reads the wallet from the stub server through the app's own API. The cast throws if the call
     * did not succeed, and !! throws if the result has no data.
     */
    private fun wallet(): Int = runBlocking {
        (ServiceCreator.create(BookApi::class.java).getCoinWallet() as ApiResult.Success).value.data!!.remainCoins
    }

    private fun toast(res: Int) = RuntimeEnvironment.getApplication().getString(res)

    @Test
    fun withAutoPayAndEnoughCoinsTheNextPaidChapterIsBoughtWhileReadingAndOpensOnTheTurn() {
        // login leaves the account with 30 coins, and auto-pay is on, as stop leaves it.
        login()
        val reader = openReader("1003")
        waitFor { reader.pageText().isNotEmpty() }
        reader.pickChapter(1) // "Riders in the Night", before "Fire" (20 coins)
        waitFor { reader.pageText().contains("imperial riders") }
        // auto-pay buys the next chapter while this one is read
        waitFor { wallet() == 30 - 20 }
        idle(1)
        // The turn opens the chapter that auto-pay bought in the background.
        reader.swipeForward()
        waitFor { reader.pageText().contains("By the third week") }
        assertTrue(reader.childFragmentManager.fragments.none { it is PayChapterDialog })
        // 30 - 20 = 10 before and after the turn, so turning did not charge again.
        assertEquals(30 - 20, wallet())
        // The stored user's wallet, which the next pay step reads, drops as well.
        assertEquals(30 - 20, UserManager.userCache?.walletInfo?.remainCoins)
    }

    @Test
    fun aLoggedOutTurnIntoALockedChapterOpensOneLoginScreen() {
        // The reader is opened without signing in.
        val reader = openReader("1003")
        waitFor { reader.pageText().isNotEmpty() }
        reader.pickChapter(1)
        waitFor { reader.pageText().contains("imperial riders") }
        idle(1)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // count consumes every start recorded so far, so only starts caused by the turn are
        // counted below.
        generateSequence { app.nextStartedActivity }.count()
        reader.swipeForward()
        idle(2)
        // Counts only LoginActivity starts among the ones the turn recorded.
        val logins = generateSequence { app.nextStartedActivity }.count { it.component?.className == LoginActivity::class.java.name }
        assertEquals(1, logins)
        // The page stays on the open chapter; the message shows its text on failure.
        assertTrue(reader.pageText(), reader.pageText().contains("imperial riders"))
    }

    @Test
    fun withTooFewCoinsThePayDialogsConfirmEndsInTheErrorToast() {
        login()
        // 25 of the 30 coins go on another book's chapter; this one costs 10.
        runBlocking { ServiceCreator.create(BookApi::class.java).getPayText(BookPayChapterRequest("1005", "100503", false)) }
        // With auto-pay off, picking the locked chapter brings up PayChapterDialog instead of
        // buying it.
        UserProfileProvider().isEnableAutoPay = false
        val reader = openReader("1002")
        waitFor { reader.pageText().isNotEmpty() }
        reader.pickChapter(1)
        waitFor { reader.childFragmentManager.fragments.any { it is PayChapterDialog } }
        // single fails if more than one PayChapterDialog was added.
        val dialog = reader.childFragmentManager.fragments.filterIsInstance<PayChapterDialog>().single()
        dialog.requireView().findViewById<View>(com.teltavik.book.base.R.id.tvConfirm).performClick()
        val error = toast(com.teltavik.book.strings.R.string.pay_chapter_error_common)
        waitFor { ShadowToast.getTextOfLatestToast() == error }
        assertEquals(error, ShadowToast.getTextOfLatestToast())
        // The error also removes the dialog.
        assertFalse(dialog.isAdded)
        assertEquals(5, wallet())
    }

    /** The reader's menu row with [text]. */
    private fun Activity.menuRow(text: String): View {
        // The menu is taken to be the activity's most recently added DialogFragment.
        val menu = (this as BookReadActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        // Depth-first search for a TextView whose text equals text. The first match in child order
        // wins, and !! fails if there is none.
        fun find(v: View): View? = if (v is TextView && v.text == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(menu.requireView())!!
    }

    @Test
    fun aReportNeedsAReasonAndIsSentFromTheReader() {
        val reader = openReader("1001")
        waitFor { reader.pageText().isNotEmpty() }
        // This click brings up the menu that menuRow searches.
        reader.binding.loadingInclude.imageThree.performClick()
        idle(1)
        reader.requireActivity().menuRow("Report").performClick()
        val fm = reader.requireActivity().supportFragmentManager
        waitFor { fm.fragments.any { it is ReportBookChapterDialog } }
        val report = fm.fragments.filterIsInstance<ReportBookChapterDialog>().single()
        val b = report.binding
        // Both lists must have rows before any row is clicked.
        waitFor { b.reportBookList.childCount > 0 && b.reportContentList.childCount > 0 }
        idle(1)
        b.reportContentList.getChildAt(0).performClick()
        b.feedbackEdit.setText("The last page repeats the first one.")
        // A content reason and feedback text are not enough: the button stays disabled until a row
        // of reportBookList is picked too.
        assertFalse(b.bottomBtn.isEnabled)

        b.reportBookList.getChildAt(0).performClick()
        assertTrue(b.bottomBtn.isEnabled)
        b.bottomBtn.performClick()
        val sent = toast(com.teltavik.book.strings.R.string.report_success)
        waitFor { ShadowToast.getTextOfLatestToast() == sent }
        assertEquals(sent, ShadowToast.getTextOfLatestToast())
        // The sent reports are read by reflection from the server's private backend field and its
        // reports list. The check passes if any report's text holds the feedback.
        val backend = StubServer::class.java.getDeclaredField("backend").apply { isAccessible = true }.get(server)
        val reports = backend.javaClass.getDeclaredField("reports").apply { isAccessible = true }.get(backend) as List<*>
        assertTrue(reports.any { it.toString().contains("The last page repeats the first one.") })
    }
}
