/*
 * Declares initialization, the current locale and its language, plus a shared fallback locale.
 */
package app.locale2

import java.util.Locale

interface LocaleProvider {

    fun init()

    val locale: Locale

    val language: String

    companion object {
        val DEFAULT_LOCALE: Locale = Locale("")
    }
}
