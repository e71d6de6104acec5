/*
 * Download list row built in code rather than from a layout. It is a vertical LinearLayout holding
 * a BookShelfView and, below it, a row with a stretching progress bar, the percentage text and the
 * status text. Each setter updates one part. setTelraLio only remembers the book, which callers
 * read back through telraLio, and changes no view.
 */
package com.teltavik.book.story.download.fragment.downloading

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import com.teltavik.book.base.BookDownloadManager
import com.teltavik.book.base.ui.book.BookShelfView
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.strings.R

/**
 * A book of the downloading list: its shelf view (cover and name), the download progress bar with
 * its percentage, and the download status.
 */
class DownloadingBookView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val bookView = BookShelfView(context)
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private val progressTv = AppCompatTextView(context)
    private val statusTv = AppCompatTextView(context)

    /** The book this row shows. */
    var telraLio: TelraLio? = null
        private set

    init {
        orientation = VERTICAL
        // max is 100, so progress can be passed directly as a percentage.
        progressBar.max = 100
        val progressRow = LinearLayout(context)
        progressRow.gravity = Gravity.CENTER_VERTICAL
        // Width 0 with weight 1 lets the bar take all the width the two texts leave.
        progressRow.addView(progressBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        progressRow.addView(progressTv)
        progressRow.addView(statusTv)
        addView(bookView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(progressRow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTelraLio(book: TelraLio) {
        telraLio = book
    }

    fun setBookName(name: String) {
        bookView.bookName = name
    }

    fun setCover(url: String) {
        bookView.cover = url
    }

    /** progress is a percentage, 0 to 100. */
    fun setDownloadProgress(progress: Int) {
        progressBar.progress = progress
        // The text shows the raw value, so a value outside 0 to 100 appears as given while the bar
        // clamps it to its range.
        progressTv.text = "$progress%"
    }

    /** status is one of BookDownloadManager.DownloadStatus's codes. */
    fun setStatus(status: Int) {
        statusTv.setText(
            when (status) {
                BookDownloadManager.DownloadStatus.PAUSE.status -> R.string.download_pause
                BookDownloadManager.DownloadStatus.FAILED.status -> R.string.download_failed
                else -> R.string.mine_download_manager_downloading
            }
        )
    }

    /** Start margin of the book, in px: 0 while the select icon takes the leading space. */
    fun setBookViewMarginStart(marginStart: Int) {
        bookView.bookViewMarginStart = marginStart
    }
}
