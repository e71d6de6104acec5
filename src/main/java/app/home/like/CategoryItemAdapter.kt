/*
 * Binds BookCategory items into keyword chip views for a multitype list, and draws a blank
 * category name as a thin vertical divider instead of a chip. Both branches reset size,
 * background, text and click handling, because a recycled holder may last have shown the other
 * kind of item. With highlighted set, colors come from the supplied lambdas, falling back to fixed
 * resources when the lambdas are null.
 */
package app.home.like

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.book.base.R
import com.teltavik.book.reader.main.ReaderMultiLambda
import com.teltavik.book.story.export.data.BookCategory
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.ViewUtils
import app.home.list.BindingViewHolder
import databinding.BookKeywordBinding
import multitype.AdapterDelegate

/**
 * highlighted switches both the divider and the chip colors to the selected variants;
 * selectedDrawable and selectedColor are invoked on each bind, so they can reflect a theme changed
 * after construction.
 */
class CategoryItemAdapter(
    val highlighted: Boolean,
    val selectedDrawable: (() -> Drawable)?,
    val selectedColor: (() -> Int)?
) : AdapterDelegate<Any, RecyclerView.ViewHolder>() {
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        val vh = holder as BindingViewHolder<BookKeywordBinding>
        val data = item as BookCategory
        // A blank name, meaning empty or whitespace only, marks a divider 0.5dp wide and 15dp
        // tall, with no text and no click listener.
        if (data.categoryName.isBlank()) {
            val height = DisplayUtils.dp(15f)
            val width = DisplayUtils.dp(0.5f)
            val drawable = ShapeDrawable(RectShape()).apply {
                intrinsicHeight = height
                intrinsicWidth = width
                // The fixed hex color is used when not highlighted, and also when highlighted but
                // no selectedColor lambda was given.
                paint.color = if (highlighted) selectedColor?.invoke() ?: Color.parseColor("#e5e5e5") else Color.parseColor("#e5e5e5")
            }
            vh.binding.root.apply {
                layoutParams.width = width
                layoutParams.height = height
                background = drawable
                text = ""
                setOnClickListener(null)
            }
        } else {
            var bg = ContextCompat.getDrawable(vh.binding.root.context, R.drawable.bg_33327fe1_r20)
            var textColor = ContextCompat.getColor(vh.binding.root.context, R.color.color_327FE1)
            vh.binding.root.apply {
                if (highlighted) {
                    bg = selectedDrawable?.invoke() ?: ContextCompat.getDrawable(context, R.drawable.bg_1a432f16_r20)
                    textColor = selectedColor?.invoke() ?: ContextCompat.getColor(context, R.color.color_80432F16)
                }
                // The layout's chip size, in place of a divider's that a recycled holder keeps.
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.height = DisplayUtils.dp(24f)
                background = bg
                setTextColor(textColor)
                text = data.categoryName
                ViewUtils.onClick(this, ReaderMultiLambda(data, 6))
            }
        }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup) =
        BindingViewHolder(BookKeywordBinding.inflate(LayoutInflater.from(context), parent))
}
