package session

import network.ApiConfig
import network.cookie.CookieStore
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * The client's cookie jar: cookies from responses are persisted in cookieJar and sent back with
 * every request whose url they match. Expired cookies are not sent.
 */
class SessionStore(config: ApiConfig, val cookieJar: Lazy<CookieStore>) : CookieJar {

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookieJar.value.save(cookies)
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        return cookieJar.value.getCookies().filter { it.expiresAt > now && it.matches(url) }
    }

    /**
     * Removes every persisted cookie, which logs the user out of the server session.
     */
    fun clearCookies() {
        cookieJar.value.clear()
    }
}
