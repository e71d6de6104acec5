/*
 * Adapter delegate for one hot-book row. createViewHolder inflates ItemHotBookBinding without
 * attaching it to parent; parent only supplies layout params. bind then rewrites every displayed
 * field on the root BookHotView, so a recycled view never shows the previous item's data.
 */
package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.updateLayoutParams
import app.book.api.StoryHelper
import app.home.list.BindingViewHolder
import com.teltavik.book.base.ui.book.BookHotView
import com.teltavik.book.story.export.data.TelraLio
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import databinding.ItemHotBookBinding
import multitype.AdapterDelegate

/**
 * Binds one TelraLio into a BookHotView row, setting name, cover, hot value, rating and end
 * margin.
 */
class BookHotAdapter : AdapterDelegate<TelraLio, BindingViewHolder<ItemHotBookBinding>>() {
    override fun createViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<ItemHotBookBinding> =
        BindingViewHolder(ItemHotBookBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun bind(holder: BindingViewHolder<ItemHotBookBinding>, item: TelraLio) {
        val v = holder.binding
        with(v) {
            item.let {
                // The inflated layout's root is a BookHotView, so it is used directly as the row
                // view.
                root.let { view: BookHotView ->
                    view.bookInfo = it
                    view.bookName = it.name
                    // A null image URL becomes an empty string, because cover takes a non-null
                    // value.
                    view.cover = it.imageUrl.orEmpty()
                    view.hot = it.formatHotValue()
                    view.ratingCount = StoryHelper.formatScore(it.ratingCount)
                    // Only the last item gets an end margin
                    view.updateLayoutParams<MarginLayoutParams> {
                        // With 5 items, position 4 matches itemCount − 1 and gets 15dp, while
                        // positions 0 to 3 get 0. The explicit 0 matters: a recycled view that was
                        // once the last row would otherwise keep its old margin.
                        this.marginEnd =
                            if (holder.bindingAdapterPosition == (holder.bindingAdapter?.itemCount ?: 0) - 1) DisplayUtils.dp2px(AppContext.getContext(), 15) else 0
                    }
                }
            }
        }
    }
}
