/*
 * A bookshelf entry whose setters copy the name, read record, latest update and right-bottom text
 * to their text views and load the cover with 4dp corners. bookViewMarginStart changes the info
 * block's horizontal margins only when it is given a non-negative value.
 */
package com.teltavik.book.base.ui.book

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltavik.book.base.GlideImageLoader
import com.teltavik.book.base.R
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.dip2px
import databinding.ShelfBookBinding

class BookShelfView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ShelfBookBinding

    var bookName: String = ""
        set(value) {
            field = value
            binding.nameText.text = value
        }

    var cover: String = ""
        set(value) {
            field = value
            GlideImageLoader.loadAllRoundedImage(
                dip2px(AppContext.getAppContext(), 4),
                binding.cover,
                value
            )
        }

    var readRecord: String = ""
        set(value) {
            field = value
            binding.countText.text = value
        }

    var latestUpdate: String = ""
        set(value) {
            field = value
            binding.updateText.text = value
        }

    var rightBottomText: String = ""
        set(value) {
            field = value
            binding.authorText.text = value
        }

    /**
     * The default of -1 means unset: any negative value is stored but leaves the layout untouched.
     * Given 20, marginStart becomes 20 px exactly as passed, while marginEnd is set to 15dp
     * converted to pixels.
     */
    var bookViewMarginStart: Int = -1
        set(value) {
            field = value
            if (value < 0) return
            val layoutParams = binding.infoLayout.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = value
            layoutParams.marginEnd = dip2px(AppContext.getAppContext(), 15)
            // Reassigning the params makes the view request a new layout, whereas editing the
            // object in place is not applied by itself.
            binding.infoLayout.layoutParams = layoutParams
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_book_shelf, this)
        binding = ShelfBookBinding.bind(this)
    }
}
