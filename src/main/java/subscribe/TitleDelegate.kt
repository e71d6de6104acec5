/*
 * Supplies the view holder for the TitleItem row. createViewHolder inflates the title layout
 * without attaching it to parent, and bind is empty because TitleItem holds no data, so the row
 * shows the inflated layout unchanged.
 */
package subscribe

import multitype.AdapterDelegate
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.ItemSubscribeTitleBinding
import app.home.list.BindingViewHolder

class TitleDelegate : AdapterDelegate<TitleItem, BindingViewHolder<ItemSubscribeTitleBinding>>() {

    override fun bind(
        holder: BindingViewHolder<ItemSubscribeTitleBinding>,
        item: TitleItem,
    ) {
    }

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
    ): BindingViewHolder<ItemSubscribeTitleBinding> {
        return BindingViewHolder<ItemSubscribeTitleBinding>(
            ItemSubscribeTitleBinding.inflate(LayoutInflater.from(context), parent, false),
        )
    }
}
