/*
 * Binds category choices in a two-column selection grid. createViewHolder inflates the cell and
 * wraps its binding. bind and payload-free rebinds go through bindItem, which loads the image,
 * sets the name, sizes and offsets the cell and paints its selected state. A Bundle payload
 * carrying isSelected repaints only the selected state, without reloading the image or resetting
 * layout params. Taps hand the item to itemSelect, but bindItem never changes isSelected itself,
 * so a new state shows only after the item is bound again.
 */
package app.select

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.main.layout.BookItemBinding
import app.remoteconfig.BookCategorySelect
import app.home.list.BindingViewHolder
import com.teltavik.book.R
import com.teltavik.book.base.GlideImageLoader
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.LogUtils
import com.evdetro.framework.core.utils.setOnClick
import com.evdetro.framework.core.utils.ResUtils
import multitype.AdapterDelegate

class BookCategorySelectDelegate(val itemSelect: (BookCategorySelect) -> Unit) :
    AdapterDelegate<Any, RecyclerView.ViewHolder>() {

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: Any
    ) {
        // The item cast throws ClassCastException if this delegate is registered for an item type
        // other than BookCategorySelect.
        bindItem(holder as BindingViewHolder<BookItemBinding>, item as BookCategorySelect)
    }

    override fun bindWithPayloads(
        holder: RecyclerView.ViewHolder,
        item: Any,
        payloads: List<Any>
    ) {
        val viewHolder = holder as BindingViewHolder<BookItemBinding>
        val itemData = item as BookCategorySelect
        LogUtils.logD("BookCategorySelectDelegate", "onBindViewHolder with payloads: $payloads")
        super.bindWithPayloads(viewHolder, itemData, payloads)
        // An empty list means a full rebind. Otherwise only the first payload is read, and it must
        // be a Bundle, so a payload of any other type changes nothing.
        if (payloads.isEmpty()) {
            bindItem(viewHolder, itemData)
        } else if (payloads[0] is Bundle) {
            LogUtils.logD("BookCategorySelectDelegate", "payloads: $payloads")
            val bundle = payloads[0] as Bundle
            // A Bundle without the isSelected key leaves the cell as it was. The two colors match
            // the ones bindItem uses, so partial and full binds paint the same state alike.
            if (bundle.containsKey("isSelected")) {
                val isSelected = bundle.getBoolean("isSelected")
                // Update UI elements based on the bundle data
                viewHolder.binding.root.isSelected = isSelected
                if (isSelected) {
                    viewHolder.binding.check.visibility = View.VISIBLE
                    viewHolder.binding.categoryTv.setTextColor(ResUtils.getColor(2131100865))
                } else {
                    viewHolder.binding.check.visibility = View.INVISIBLE
                    viewHolder.binding.categoryTv.setTextColor(ResUtils.getColor(2131099723))
                }
            }
        }
    }

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_category_select, parent, false)
        val binding = BookItemBinding.bind(view)
        return BindingViewHolder(binding)
    }

    fun bindItem(viewHolder: BindingViewHolder<BookItemBinding>, itemData: BookCategorySelect) {
        LogUtils.logD("BookCategorySelectDelegate", "Binding item: $itemData")
        val imgUrl = itemData.category.imgUrl
        GlideImageLoader.loadAvatar(imgUrl, viewHolder.binding.coverIv)
        with(viewHolder.binding)  {
            categoryTv.text = itemData.category.categoryName

            root.apply {
                val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.apply {
                    width = itemWidth
                    // Even positions sit flush and odd ones are pushed 7dp right, e.g. position 3
                    // gives 3 % 2 = 1 and a 7dp margin. NO_POSITION (-1) gives -1 % 2 = -1, so it
                    // also takes 7dp.
                    marginStart = if (viewHolder.bindingAdapterPosition % 2 == 0) {
                        DisplayUtils.dp2px(AppContext.getContext(), 0f)
                    } else {
                        DisplayUtils.dp2px(AppContext.getContext(), 7f)
                    }
                }
                // Assigning the params back is what makes the view lay out again with the changed
                // width and margin.
                setLayoutParams(layoutParams)
            }

            root.isSelected = itemData.isSelected
            if (root.isSelected) {
                check.visibility = View.VISIBLE
                categoryTv.setTextColor(ResUtils.getColor(2131100865))
            } else {
                check.visibility = View.INVISIBLE
                categoryTv.setTextColor(ResUtils.getColor(2131099723))
            }

            // The listener is replaced on every bind, so it reports the item currently held by
            // this holder, not one from before recycling.
            root.setOnClick {
                itemSelect(itemData)
            }
        }
    }

    /**
     * itemWidth is computed once, when the class is initialized, and does not follow later
     * screen-width changes. For example, a 1080px screen at 3x density gives (1080 - 135) / 2 =
     * 472px.
     */
    companion object {
        // Width of one cell in a two-column grid with 45dp of total spacing
        @JvmField
        val itemWidth =
            (DisplayUtils.getScreenWidth(AppContext.getContext()) - DisplayUtils.dp2px(AppContext.getContext(), 45f)) / 2
    }
}
