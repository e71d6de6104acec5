/*
 * Renders a ChoiceModel as a row with a checked or unchecked icon and its title. Taps on the row
 * are passed to the callback given at construction.
 */
package app.choice

import android.view.LayoutInflater
import android.view.ViewGroup
import com.teltavik.book.base.R
import com.teltavik.book.story.category.fragment.DispatchLambda
import databinding.ItemIconTextBinding
import app.home.list.BindingViewHolder
import multitype.ItemViewDelegate

class ChoiceItemDelegate(private val onItemClick: (ChoiceModel) -> Any?) : ItemViewDelegate<ChoiceModel, BindingViewHolder<ItemIconTextBinding>>() {

    override fun bind(holder: BindingViewHolder<ItemIconTextBinding>, item: ChoiceModel) {
        if (item.isCheck) {
            holder.binding.icon.setImageResource(R.mipmap.ic_common_checked)
        } else {
            holder.binding.icon.setImageResource(R.mipmap.ic_common_unchecked)
        }
        holder.binding.label.text = item.title
        // The listener is replaced on every bind, so a recycled row reports the item it now shows.
        // isCheck is not changed here, so the icon changes only after the callback updates the
        // model and the row is bound again.
        holder.binding.root.setOnClickListener {
            onItemClick(item)
        }
    }

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder<ItemIconTextBinding> {
        // attachToRoot is false because the list attaches the row itself, and parent is passed so
        // the layout params resolve.
        val itemView = inflater.inflate(R.layout.item_choice, parent, false)
        val binding = ItemIconTextBinding.bind(itemView)
        return BindingViewHolder(binding)
    }
}
