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
    var readTheme: ReadTheme? = null
}
