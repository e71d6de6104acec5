package search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.content.Context

import app.databinding.LayoutSearchHotBinding
import app.home.list.BindingViewHolder
import multitype.AdapterDelegate
import com.teltavik.book.story.search.SearchHot

/**
 * Delegate for the hot-search block, which takes no constructor arguments.
 */
class HotSearchAdapter() :
    AdapterDelegate<SearchHot, BindingViewHolder<LayoutSearchHotBinding>>() {
    override fun bind(holder: BindingViewHolder<LayoutSearchHotBinding>, item: SearchHot) {
        val binding = holder.binding
        // The keywords are replaced on every bind, so a recycled view never shows keywords from an
        // earlier item.
        binding.root.keywords = item.keywords
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<LayoutSearchHotBinding> {
        val binding = LayoutSearchHotBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return BindingViewHolder(binding)
    }
}
