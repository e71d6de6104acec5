/*
 * A book card that shows a title, a cover, a hot figure and a rating tag. Each property setter
 * copies its value to its child view, and a throttled click hands the view to DispatchLambda.
 */
package com.teltavik.book.base.ui.book

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltavik.book.base.GlideImageLoader
import com.teltavik.book.base.R
import com.teltavik.book.story.export.data.TelraLio
import com.evdetro.framework.core.utils.dpToPx
import com.evdetro.framework.core.utils.setThrottleClickListener
import databinding.HotBookBinding
import com.teltavik.book.story.category.fragment.DispatchLambda

class BookHotView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init only after the layout has been inflated into this view, and every setter
     * below writes through it.
     */
    val binding: HotBookBinding

    /**
     * This is a plain holder: no view is updated when it changes.
     */
    var bookInfo: TelraLio? = null

    var bookName: String = ""
        set(value) {
            field = value
            binding.title.text = value
        }

    var cover: String = ""
        set(value) {
            field = value
            // Loads the cover with 9dp corners. The main-color callback is empty, so the extracted
            // color is discarded.
            GlideImageLoader.loadImageWithMainColor(
                value,
                binding.cover,
                9f.dpToPx()
            ) {}
        }

    var hot: String = "0"
        set(value) {
            field = value
            binding.subtitle.text = value
        }

    var ratingCount: String = "-"
        set(value) {
            field = value
            binding.tag.text = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_book_hot, this)
        binding = HotBookBinding.bind(this)
        // The clicked view is passed to a DispatchLambda built from this view and 9.
        setThrottleClickListener {
            DispatchLambda(this, 9).invoke(it) // opens bookInfo's detail
        }
    }
}
