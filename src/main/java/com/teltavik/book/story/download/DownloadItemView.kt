package com.teltavik.book.story.download

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Root of a download row: the cover, the status icon, the progress bar and the text lines are its
 * children.
 */
class DownloadItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs)
