/*
 * Robolectric tests of the stub server itself, reached through the app's real API interfaces.
 * StubServerRule sets the "dev" environment and proxy before each test, so ServiceCreator's
 * services call the in-process server. The tests check book lookup and keyword search, chapter
 * payment against the wallet's coins with the server's failure code, and that the developer page's
 * environment choice changes the base URL ApiConfig builds.
 */
package server

import app.book.api.BookPayChapterRequest
import app.book.remote.BookApi
import app.book.remote.SearchApi
import app.book.remote.SearchKeywordRequest
import app.login.api.LoginApi
import app.login4.ThirdLoginRequest
import com.teltavik.book.story.export.data.PayResult
import com.teltavik.book.story.export.data.TelraLio
import app.book.api.BookRequest
import app.book.remote.SearchBookResponse
import app.prefs.UserProfileProvider
import app.settings.layout.SettingsBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.setting.ScreenServer.Companion.open
import com.teltavik.book.setting.ScreenServer.Companion.started
import com.teltavik.book.setting.about.AboutActivity
import com.teltavik.book.setting.databinding.ActivityDevBinding
import com.teltavik.book.setting.dev.DeveloperActivity
import com.teltavik.book.setting.dev.EnvChooseDialog
import network.ApiConfig
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import kotlinx.coroutines.runBlocking
import network.NetworkManager
import network.ServiceCreator
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import response.ResponseWrapper
import result.ApiResult

// The manifest's App hosts. The run picks "dev" on the developer page's setting and reaches the
// stub server through the JVM's proxy settings, as a run of the app does.
@RunWith(RobolectricTestRunner::class)
class StubServerTest {

    @get:Rule
    val backend = StubServerRule()

    @Test
    fun bookInfoAndKeywordSearchAnswerFromTheServersBooks() = runBlocking {
        // The rule's "dev" choice gives the client this base URL.
        assertEquals("http://dev-api.example/", NetworkManager.getClient().config.baseUrl)

        val info = ServiceCreator.create(BookApi::class.java).getBookInfo(BookRequest(bookId = "1003"))
        val book = ((info as ApiResult.Success).value as ResponseWrapper<*>).data as TelraLio
        // Book "1003" is "The Last Dragon Rider", the same book the screen tests show.
        assertEquals("1003" to "The Last Dragon Rider", book.bookId to book.name)

        val found = ServiceCreator.create(SearchApi::class.java).searchBooks(SearchKeywordRequest("popular", "light"))
        val books = (((found as ApiResult.Success).value as ResponseWrapper<*>).data as SearchBookResponse).searchBook
        // Only one book's name matches "light".
        assertEquals(listOf("Letters from the Lighthouse"), books.map { it.name })
    }

    @Test
    fun payingAChapterWithTooFewCoinsFailsWithTheServersCode() = runBlocking {
        // Logging in first gives the account a wallet to pay from.
        ServiceCreator.create(LoginApi::class.java).thirdPartyLogin(ThirdLoginRequest("google", "token", ""))
        val bookApi = ServiceCreator.create(BookApi::class.java)

        // The wallet holds 30 coins: a 25-coin chapter leaves 5, too few for a 20-coin one.
        val paid = bookApi.getPayText(BookPayChapterRequest("1005", "100503", false))
        val result = ((paid as ApiResult.Success).value as ResponseWrapper<*>).data as PayResult
        // 30 minus 25 leaves 5 coins, and hasPayed is 1 for the bought chapter.
        assertEquals(5 to 1, result.walletInfo?.remainCoins to result.chapterText?.hasPayed)

        val refused = bookApi.getPayText(BookPayChapterRequest("1003", "100303", false))
        // The next chapter costs 20, more than the 5 left, so the server refuses with COINS_SHORT.
        assertEquals(StubBackend.COINS_SHORT, (refused as ApiResult.Failure).error.serverCode)
    }

    @Test
    fun theDeveloperPagesEnvironmentChoicePicksTheBaseUrl() {
        // An empty environment makes ApiConfig build the production URL.
        UserProfileProvider().currentEnv = "" // nothing chosen yet: production
        assertEquals("https://api.example/", ApiConfig().baseUrl)

        // About's icon opens the developer page, its environment row the chooser; a run's client takes the URL when made
        ARouter.init(RuntimeEnvironment.getApplication())
        (open<AboutActivity>("/setting/about").binding as SettingsBinding).arrowImage.performClick()
        // started builds the activity whose intent About's icon recorded.
        val dev = started<DeveloperActivity>()
        (dev.binding as ActivityDevBinding).envCl.performClick()
        // Idling lets the chooser dialog attach before it is looked up.
        ShadowLooper.idleMainLooper()
        // last() takes the most recently added chooser if more than one exists.
        dev.supportFragmentManager.fragments.filterIsInstance<EnvChooseDialog>().last().binding.testEnv.performClick()
        ShadowLooper.idleMainLooper() // the logout that the choice runs posts the logged-out user
        // ApiConfig reads the chosen environment when made, so a new instance shows the test URL.
        assertEquals("test" to "http://test-api.example/", UserProfileProvider().currentEnv to ApiConfig().baseUrl)
    }
}
