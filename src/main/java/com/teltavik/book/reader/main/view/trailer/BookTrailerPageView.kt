package com.teltavik.book.reader.main.view.trailer

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The reader's trailer page, shown after the last chapter: the book's info and tags are its
 * children.
 */
class BookTrailerPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs)
