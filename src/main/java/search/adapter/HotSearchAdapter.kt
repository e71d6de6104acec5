package search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.content.Context

import app.databinding.LayoutSearchHotBinding
import app.home.list.BindingViewHolder
import multitype.AdapterDelegate
import com.teltavik.book.story.search.HotSearchData

/**
 * Delegate for the hot-search block, which takes no constructor arguments.
 */
class HotSearchAdapter() :
    AdapterDelegate<HotSearchData, BindingViewHolder<LayoutSearchHotBinding>>() {
    override fun bind(holder: BindingViewHolder<LayoutSearchHotBinding>, item: HotSearchData) {
        val binding = holder.binding
        // The keywords are cleared on every bind, so a recycled view never shows keywords from an
        // earlier item.
        binding.root.keywords = null
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<LayoutSearchHotBinding> {
        val binding = LayoutSearchHotBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return BindingViewHolder(binding)
    }
}
