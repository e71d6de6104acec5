package session

import network.ApiConfig
import network.cookie.CookieStore

/**
 * What a session is built from: the client's config, its cookie store and the MMKV namespace the
 * cookies are kept under.
 */
interface SessionHolder {
    val config: ApiConfig
    val cookieStore: Lazy<CookieStore>
    val namespace: String
}
