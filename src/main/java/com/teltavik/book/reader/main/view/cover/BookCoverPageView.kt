/*
 * A ConstraintLayout that only holds state for the cover page: a theme, two tap callbacks and a
 * nested enabled flag. Code outside the class sets and reads them, because nothing in the class
 * invokes the callbacks or reads the flag.
 */
package com.teltavik.book.reader.main.view.cover

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltavik.book.reader.main.ReadTheme

/**
 * The reader's cover page; readTheme is the theme its labels and backgrounds are drawn in.
 */
class BookCoverPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    /**
     * Null until assigned; no default theme is picked here.
     */
    var readTheme: ReadTheme? = null

    /** Runs when the cover is tapped. */
    var onCoverTap: (() -> Unit)? = null

    /** Runs when a tap turns past the cover, while pageState.settings allows it. */
    var onPageChanged: (() -> Unit)? = null

    /** Page state of the cover: settings.enabled lets a tap turn the page (on until turned off). */
    val pageState = PageState()

    class PageState {
        val settings = Settings()
    }

    class Settings {
        var enabled = true
    }
}
