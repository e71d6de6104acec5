/*
 * A book tile for the library list whose cover setter chooses between two looks. Covers listed in
 * ThemeColors.colorMap get a plain rounded image over a background tinted with the mapped color.
 * Any other cover is loaded with main-color extraction. Title, hot count and category are copied
 * straight to their text views.
 */
package com.teltavik.book.base.ui.book

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltavik.book.base.GlideImageLoader
import com.teltavik.book.base.R
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.dip2px
import com.evdetro.framework.core.utils.dpToPx
import databinding.ViewBookLibraryBinding
import app.home.like.ThemeColors

class BookLibraryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ViewBookLibraryBinding

    var bookName: String = ""
        set(value) {
            field = value
            binding.bookName.text = value
        }

    var cover: String = ""
        set(value) {
            field = value
            val colorMap = ThemeColors.colorMap
            // The cover string itself is the key, so only exact matches get the tinted background.
            // For example, a URL present in the map loads with 4dp corners and paints bgView with
            // that URL's color.
            if (colorMap.containsKey(value)) {
                GlideImageLoader.loadAllRoundedImage(
                    dip2px(AppContext.getAppContext(), 4),
                    binding.cover, value
                )
                val gradient = GradientDrawable()
                gradient.shape = GradientDrawable.RECTANGLE
                // This 5dp background radius is one dp larger than the 4dp image corners.
                gradient.cornerRadius = 5f.dpToPx().toFloat()
                gradient.setColor(colorMap.getValue(value))
                binding.bgView.background = gradient
            } else {
                // The empty trailing lambda ignores the color extracted from the image.
                GlideImageLoader.loadImageWithMainColor(
                    value,
                    binding.cover,
                    dip2px(AppContext.getAppContext(), 4)
                ) {

                }
            }
        }

    var hot: String = "0"
        set(value) {
            field = value
            binding.hot.text = value
        }

    var category: String = ""
        set(value) {
            field = value
            binding.category.text = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_book_library, this)
        binding = ViewBookLibraryBinding.bind(this)
        // Adds 3dp of padding on the right edge only.
        setPadding(0, 0, 3f.dpToPx(), 0)
    }
}
