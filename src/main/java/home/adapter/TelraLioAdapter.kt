/*
 * Adapter delegate that inflates and binds TelraLio cells: it fills text, rating and a rounded
 * cover, wires a click, and sets a right padding from position and item count.
 */
package home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import multitype.AdapterDelegate
import app.databinding.TelraLioItemBinding
import app.home.list.BindingViewHolder
import com.teltavik.book.base.GlideImageLoader
import com.teltavik.book.base.share.book.FragmentCallback
import com.teltavik.book.story.export.data.TelraLio
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.ViewUtils
import com.evdetro.framework.core.utils.dp

class TelraLioAdapter : AdapterDelegate<Any, RecyclerView.ViewHolder>() {
    /**
     * Binds one TelraLio cell and pads the cells at the end of the list.
     */
    override fun bind(holder: RecyclerView.ViewHolder, data: Any) {
        val binding = (holder as BindingViewHolder<TelraLioItemBinding>).binding
        val item = data as TelraLio

        val context = AppContext.context
        // Sizes are converted from dp against the application context, not the holder's view
        // context.
        binding.rating.setSize(dp(context, 10))
        binding.rating.setTextSize(12f, dp(context, 7))
        binding.rating.rating = item.ratingCount
        binding.title.text = item.name
        // A missing category or image URL becomes an empty string rather than null.
        binding.category.text = item.category?.categoryName ?: ""
        val cover = item.imageUrl ?: ""
        GlideImageLoader.loadAllRoundedImage(dp(context, 4), binding.bookCoverIv, cover)
        ViewUtils.onClick(binding.root, FragmentCallback(item, 14))
        val isMintiyi = holder.bindingAdapterPosition % 2 == 0
        val itemCount = holder.bindingAdapter?.itemCount ?: 0
        // Items of the last row get a right padding; an even position may also sit in the second-to-last slot
        val margin = if (isMintiyi) {
            // With 6 items, even position 4 matches itemCount - 2 and odd position 5 matches
            // itemCount - 1, so both get 15 dp. With 7 items only position 6 does, because odd
            // position 5 is not last.
            if (holder.bindingAdapterPosition == itemCount - 1 || holder.bindingAdapterPosition == itemCount - 2) dp(context, 15) else 0
        } else {
            if (holder.bindingAdapterPosition == itemCount - 1) dp(context, 15) else 0
        }
        // Padding is set on every bind, so a recycled view never keeps padding from its earlier
        // position.
        binding.root.setPadding(0, 0, margin, 0)
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = TelraLioItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return BindingViewHolder(binding)
    }
}
