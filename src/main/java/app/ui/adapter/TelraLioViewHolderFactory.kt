/*
 * Builds and binds a grid cell that shows a TelraLio book's cover, name, category and hot value.
 * createViewHolder looks up each required child in turn and updates one id variable as it goes, so
 * a missing view is reported by its resource name. bind fills the binding, sets a throttled click
 * listener that opens the book detail, and picks right padding from the position's parity and the
 * adapter's item count, so only the final one or two positions get 25dp.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.binding.FourTextBinding
import app.home.list.BindingViewHolder

import com.teltavik.book.base.GlideImageLoader
import com.teltavik.book.story.R
import com.teltavik.book.story.export.data.TelraLio
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.ViewUtils

import androidx.viewbinding.ViewBindings

import multitype.AdapterDelegate

class TelraLioViewHolderFactory : AdapterDelegate<Any, RecyclerView.ViewHolder>() {
    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated without attaching to parent; parent only supplies the layout params.
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_category_book, parent, false)

        // id of the view looked up last, reported when it is missing
        var id = R.id.book_category_tv
        val bookCategoryTv = ViewBindings.findChildViewById<AppCompatTextView>(inflate, id)
        if (bookCategoryTv != null) {
            id = R.id.book_cover_iv
            val bookCoverIv = ViewBindings.findChildViewById<AppCompatImageView>(inflate, id)
            if (bookCoverIv != null) {
                id = R.id.book_name_tv
                val bookNameTv = ViewBindings.findChildViewById<AppCompatTextView>(inflate, id)
                if (bookNameTv != null) {
                    id = R.id.hot_iv
                    // hot_iv must be present, but it is not kept in the binding.
                    if (ViewBindings.findChildViewById<AppCompatImageView>(inflate, id) != null) {
                        id = R.id.hot_tv
                        val hotTv = ViewBindings.findChildViewById<AppCompatTextView>(inflate, id)
                        if (hotTv != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            val root = inflate as ConstraintLayout
                            val binding = FourTextBinding(bookCoverIv, bookCategoryTv, bookNameTv, hotTv, root)
                            return BindingViewHolder<FourTextBinding>(binding)
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; id still holds that view's id, so a missing
        // book_name_tv is the one named in the message.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))
    }

    override fun bind(vh: RecyclerView.ViewHolder, item: Any) {
        val holder = vh as BindingViewHolder<*>
        val binding = holder.binding as FourTextBinding
        (item as TelraLio).apply {
            binding.hotTv.text = formatHotValue()
            binding.bookNameTv.text = name
            // A null category shows an empty label instead of failing.
            binding.bookCategoryTv.text = category?.categoryName.orEmpty()
            // Corners are rounded by 4dp converted to pixels; a null imageUrl is passed on as an
            // empty string.
            GlideImageLoader.loadAllRoundedImage(
                DisplayUtils.dp2px(AppContext.getContext(), 4),
                binding.bookCoverIv,
                imageUrl.orEmpty()
            )
            ViewUtils.setThrottleClickListener(binding.root, OpenBookDetailAction(this, 0))
            // Even and odd positions get different right-padding rules.
            val isLeft = holder.bindingAdapterPosition % 2 == 0
            val margin25 = DisplayUtils.dp2px(AppContext.getContext(), 25)
            // Falls back to 0 when the holder has no binding adapter.
            val nowItemCount: Int = holder.bindingAdapter?.itemCount ?: 0
            if (isLeft) {
                // Exactly one even value among the last two below nowItemCount gets 25dp; e.g.
                // nowItemCount 10 pads position 8 only.
                val margin = if ((holder.bindingAdapterPosition == nowItemCount - 1) || (holder.bindingAdapterPosition == nowItemCount - 2)) {
                    margin25
                } else {
                    0
                }
                // Padding is set on every bind, including 0, so a recycled cell never keeps
                // padding from an earlier position.
                binding.root.setPadding(0, 0, margin, 0)
            } else {
                // An odd position is padded only when it is the last value; e.g. nowItemCount 10 pads
                // 9.
                val margin = if (holder.bindingAdapterPosition == nowItemCount - 1) {
                    margin25
                } else {
                    0
                }
                binding.root.setPadding(0, 0, margin, 0)
            }
        }
    }
}
