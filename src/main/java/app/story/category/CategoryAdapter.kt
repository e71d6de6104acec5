/*
 * Renders BookCategory items as fixed-width cells, each with a name, a rounded cover image and a
 * click handler. createViewHolder wraps the inflated binding in a BindingViewHolder. bind casts
 * both the holder and the item back to their real types, so this delegate may only be given
 * BookCategory items and holders that it created itself.
 */
package app.story.category

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import multitype.AdapterDelegate
import androidx.recyclerview.widget.RecyclerView
import app.home.list.BindingViewHolder
import com.teltavik.book.base.GlideImageLoader
import com.teltavik.book.reader.dialog.ReportDialogCallback
import com.teltavik.book.story.export.data.BookCategory
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.ViewUtils
import databinding.ItemRecommendCategoryLayoutBinding

class CategoryAdapter : AdapterDelegate<Any, RecyclerView.ViewHolder>() {
    /**
     * itemWidth is (screen width − 49dp) / 3 with integer division, computed once when the class
     * loads. For example, on a 1080px screen at density 3, 49dp is 147px, so the width is (1080 −
     * 147) / 3 = 311px.
     */
    companion object {
        // 每行显示三个分类
        @JvmField
        val itemWidth: Int = (DisplayUtils.getScreenWidth(AppContext.getContext()) - DisplayUtils.dp2px(AppContext.getContext() , 49)) / 3;
    }

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: Any,
    ) {
        holder as BindingViewHolder<ItemRecommendCategoryLayoutBinding>
        item as BookCategory
        holder.run {
            val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams;
            layoutParams.width = itemWidth
            // Only the first adapter position gets no start margin. Every later cell is pushed
            // 14dp from the one before it.
            layoutParams.marginStart = DisplayUtils.dp2px(AppContext.getContext() , if (bindingAdapterPosition == 0) 0 else 14)
            // The params are assigned back so that the view requests a new layout. Changing the
            // object in place alone would not request one.
            binding.root.layoutParams = layoutParams;
            binding.name.text = item.categoryName
            GlideImageLoader.loadAllRoundedImage(DisplayUtils.toPx(9f) , binding.cover , item.imgUrl)
            ViewUtils.setOnClick(binding.root , ReportDialogCallback(item , 9))
        }
    }

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        // attachToParent is false because the RecyclerView attaches item views itself.
        val bind = ItemRecommendCategoryLayoutBinding.inflate(LayoutInflater.from(context) , parent , false)
        return BindingViewHolder(bind)
    }
}
