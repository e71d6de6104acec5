/*
 * Reads two localized labels from the app context's string resources once, on first access to the
 * object.
 */
package app.book.remote

import com.teltavik.book.strings.R
import com.evdetro.framework.core.utils.AppContext

object BookLabels {
    val forYouLabel: String = AppContext.getContext().getString(R.string.book_for_you)

    val homeNewLabel: String = AppContext.getContext().getString(R.string.home_new)
}
