/*
 * Supplies the view holder for the RuleItem row. createViewHolder inflates the rule layout without
 * attaching it to parent, and bind is empty because RuleItem holds no data, so the row shows the
 * inflated layout as it is.
 */
package subscribe

import multitype.AdapterDelegate
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.ItemSubscribeRuleBinding
import app.home.list.BindingViewHolder

class RuleDelegate : AdapterDelegate<RuleItem, BindingViewHolder<ItemSubscribeRuleBinding>>() {

    override fun bind(
        holder: BindingViewHolder<ItemSubscribeRuleBinding>,
        item: RuleItem,
    ) {
    }

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
    ): BindingViewHolder<ItemSubscribeRuleBinding> {
        return BindingViewHolder<ItemSubscribeRuleBinding>(
            ItemSubscribeRuleBinding.inflate(LayoutInflater.from(context), parent, false),
        )
    }
}
