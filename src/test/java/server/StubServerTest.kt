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
        assertEquals("http://dev-api.example/", NetworkManager.getClient().config.baseUrl)

        val info = ServiceCreator.create(BookApi::class.java).getBookInfo(BookRequest(bookId = "1003"))
        val book = ((info as ApiResult.Success).value as ResponseWrapper<*>).data as TelraLio
        assertEquals("1003" to "The Last Dragon Rider", book.bookId to book.name)

        val found = ServiceCreator.create(SearchApi::class.java).searchBooks(SearchKeywordRequest("popular", "light"))
        val books = (((found as ApiResult.Success).value as ResponseWrapper<*>).data as SearchBookResponse).searchBook
        assertEquals(listOf("Letters from the Lighthouse"), books.map { it.name })
    }

    @Test
    fun payingAChapterWithTooFewCoinsFailsWithTheServersCode() = runBlocking {
        ServiceCreator.create(LoginApi::class.java).thirdPartyLogin(ThirdLoginRequest("google", "token", ""))
        val bookApi = ServiceCreator.create(BookApi::class.java)

        // The wallet holds 30 coins: a 25-coin chapter leaves 5, too few for a 20-coin one.
        val paid = bookApi.getPayText(BookPayChapterRequest("1005", "100503", false))
        val result = ((paid as ApiResult.Success).value as ResponseWrapper<*>).data as PayResult
        assertEquals(5 to 1, result.walletInfo?.remainCoins to result.chapterText?.hasPayed)

        val refused = bookApi.getPayText(BookPayChapterRequest("1003", "100303", false))
        assertEquals(StubBackend.COINS_SHORT, (refused as ApiResult.Failure).error.serverCode)
    }
}
