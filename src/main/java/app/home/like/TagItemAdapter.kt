/*
 * Binds BookTag items into keyword chips that alternate between two color schemes by adapter
 * position. When highlighted is set, the supplied lambdas or fixed fallback resources give every
 * chip the same colors. A tag with an empty name stays in the layout but is hidden, so it keeps
 * its slot.
 */
package app.home.like

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.book.base.R
import com.teltavik.book.base.ui.dialog.ConfirmClickListener
import com.teltavik.book.story.export.data.BookTag
import com.evdetro.framework.core.utils.ViewUtils
import views.ViewVisibilityUtils
import app.home.list.BindingViewHolder
import databinding.BookKeywordBinding
import multitype.AdapterDelegate

class TagItemAdapter(
    val highlighted: Boolean = false,
    val selectedDrawable: (() -> Drawable)? = null,
    val selectedColor: (() -> Int)? = null,
) : AdapterDelegate<Any, RecyclerView.ViewHolder>() {
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        val vh = holder as BindingViewHolder<BookKeywordBinding>
        val data = item as BookTag
        // Even positions such as 0 and 2 take the bg_ffe5df_r20 and theme pair, and odd ones take
        // the bg_e5f4da_r20 and color_7EC844 pair; because parity comes from
        // bindingAdapterPosition, an insertion shifts the colors of the later items when they
        // rebind.
        val isSpecial = vh.bindingAdapterPosition % 2 == 0
        var bg: Drawable? = ContextCompat.getDrawable(vh.binding.root.context, if (isSpecial) R.drawable.bg_ffe5df_r20 else R.drawable.bg_e5f4da_r20)
        var textColor = ContextCompat.getColor(vh.binding.root.context, if (isSpecial) R.color.theme else R.color.color_7EC844)
        vh.binding.root.apply {
            if (highlighted) {
                bg = selectedDrawable?.invoke() ?: ContextCompat.getDrawable(context, R.drawable.bg_1a432f16_r20)
                textColor = selectedColor?.invoke() ?: ContextCompat.getColor(context, R.color.color_80432F16)
            }
            if (data.categoryName.isEmpty()) {
                // INVISIBLE rather than GONE keeps the chip's space, and the else branch restores
                // visibility on a recycled holder.
                visibility = View.INVISIBLE
            } else {
                ViewVisibilityUtils.visible(this)
            }
            background = bg
            setTextColor(textColor)
            text = data.categoryName
            ViewUtils.onClick(this, ConfirmClickListener(data, 11))
        }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup) =
        BindingViewHolder(BookKeywordBinding.inflate(LayoutInflater.from(context), parent))
}
