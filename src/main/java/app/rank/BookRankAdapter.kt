/*
 * Delegate that binds one TelraLio book into a weekly-rank row of a multitype list.
 * createViewHolder inflates the row binding and wraps it in a BindingViewHolder. bind casts the
 * holder and item back, picks a rank badge or number from the holder's adapter position, and fills
 * the hot value, name, category and cover. It then sets a click that opens the book's detail page.
 */
package app.rank

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import multitype.AdapterDelegate
import app.databinding.ItemWeeklyRankItemBinding
import app.home.list.BindingViewHolder
import views.hide
import views.show
import com.teltavik.book.base.GlideImageLoader
import com.teltavik.book.base.R
import com.teltavik.book.story.export.data.TelraLio
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.setThrottleClickListener

class BookRankAdapter : AdapterDelegate<Any, RecyclerView.ViewHolder>() {
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        holder as BindingViewHolder<*>
        item as TelraLio
        // The rank comes from the holder's position in the bound adapter, not from the item, so
        // ranks follow list order. An unbound holder reports -1 and falls into the else branch,
        // showing 0.
        val idx = holder.bindingAdapterPosition
        when(idx) {
            0 -> {
                (holder.binding as ItemWeeklyRankItemBinding).indexTv.hide()
                (holder.binding as ItemWeeklyRankItemBinding).topThreeIv.show()
                (holder.binding as ItemWeeklyRankItemBinding).topThreeIv.setImageResource(R.mipmap.top_one)
            }
            1 -> {
                (holder.binding as ItemWeeklyRankItemBinding).indexTv.hide()
                (holder.binding as ItemWeeklyRankItemBinding).topThreeIv.show()
                (holder.binding as ItemWeeklyRankItemBinding).topThreeIv.setImageResource(R.mipmap.top_two)
            }
            2 -> {
                (holder.binding as ItemWeeklyRankItemBinding).indexTv.hide()
                (holder.binding as ItemWeeklyRankItemBinding).topThreeIv.show()
                (holder.binding as ItemWeeklyRankItemBinding).topThreeIv.setImageResource(R.mipmap.top_three)
            }
            else -> {
                (holder.binding as ItemWeeklyRankItemBinding).indexTv.text = (holder.bindingAdapterPosition + 1).toString()
                (holder.binding as ItemWeeklyRankItemBinding).indexTv.show()
                (holder.binding as ItemWeeklyRankItemBinding).topThreeIv.hide()
            }
        }
        (holder.binding as ItemWeeklyRankItemBinding).hotTv.text = item.formatHotValue()
        (holder.binding as ItemWeeklyRankItemBinding).bookNameTv.text = item.name
        (holder.binding as ItemWeeklyRankItemBinding).bookCategoryTv.text = item.category?.categoryName.orEmpty()
        // The cover gets a 4 dp corner radius, converted to pixels with the app context; a null
        // URL is passed as an empty string.
        GlideImageLoader.loadAllRoundedImage(
            DisplayUtils.dpToPx(AppContext.getContext(), 4),
            (holder.binding as ItemWeeklyRankItemBinding).bookCoverIv,
            item.imageUrl.orEmpty()
        )
        (holder.binding as ItemWeeklyRankItemBinding).root.setThrottleClickListener {
            item.gotoBookDetail()
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view to its parent itself.
     */
    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = ItemWeeklyRankItemBinding
            .inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }
}
