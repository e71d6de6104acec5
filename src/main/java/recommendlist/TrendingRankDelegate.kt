/*
 * Binds a BookTag as one fixed-width text item in a trending-rank row. The item shows the tag's
 * categoryName, and a throttled tap passes the tag to tagClick. The selected flag picks both the
 * background and the text color. Selected tags get the press drawable and theme color, and others
 * get the selector drawable and the 666666 color.
 */
package recommendlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.book.base.R
import com.teltavik.book.story.export.data.BookTag
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.dpInt
import com.evdetro.framework.core.utils.getScreenWidth
import com.evdetro.framework.core.utils.setThrottleClickListener
import databinding.ItemTrendingRankBinding
import multitype.AdapterDelegate
import app.home.list.BindingViewHolder

class TrendingRankDelegate(val tagClick: (BookTag) -> Unit): AdapterDelegate<BookTag, RecyclerView.ViewHolder>() {

    override fun bind(holder: RecyclerView.ViewHolder, item: BookTag) {
        val viewHolder = (holder as BindingViewHolder<*>)
        // Resources are resolved with the application context, not the view's own context.
        val context = AppContext.appContext
        (viewHolder.binding as ItemTrendingRankBinding).root.text = item.categoryName
        (holder.binding as ItemTrendingRankBinding).root.setThrottleClickListener {
             tagClick(item)
        }
        (holder.binding as ItemTrendingRankBinding).root.run {
            background = ContextCompat.getDrawable(
                context,
                if (item.selected) R.drawable.trending_rank_item_press
                else R.drawable.trending_rank_item_selector
            )
            setTextColor(ContextCompat.getColor(context, if (item.selected) R.color.theme else R.color.color_666666))
            // Assumes the item's layoutParams are MarginLayoutParams; width is set on every bind
            // so each reused holder gets itemWidth.
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = itemWidth
            }
        }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return BindingViewHolder(
            ItemTrendingRankBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    companion object {
        /**
         * Screen width minus 80dp, split into four columns: if the screen is 1080px and 80dp is
         * 220px, each item is (1080 - 220) / 4 = 215px. It is computed once, when the companion is
         * first initialized, so later screen width changes are not picked up.
         */
        val itemWidth = (getScreenWidth() - AppContext.appContext.dpInt(80)) / 4
    }
}
