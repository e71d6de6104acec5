package search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.content.Context

import app.databinding.ItemSearchHotBinding
import app.home.list.BindingViewHolder
import multitype.AdapterDelegate
import com.evdetro.framework.core.utils.onClick

/**
 * Each item is a plain keyword string shown as the root view's text.
 */
class HotSearchItemAdapter :
    AdapterDelegate<String, BindingViewHolder<ItemSearchHotBinding>>() {
    override fun bind(holder: BindingViewHolder<ItemSearchHotBinding>, item: String) {
        val binding = holder.binding
        binding.root.text = item

        // A click listener is set here but its body is empty, so a tap has no effect.
        binding.root.onClick {
        }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<ItemSearchHotBinding> {
        val binding = ItemSearchHotBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return BindingViewHolder(binding)
    }
}
