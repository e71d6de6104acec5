/*
 * Binds plain keyword strings to ItemSearchHotBinding rows in a multi-type list, showing each
 * keyword as the row text and passing it, on tap, to a ReaderMultiLambda built from the
 * SearchFragment that hosts the row.
 */
package search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.content.Context

import app.databinding.ItemSearchHotBinding
import app.home.list.BindingViewHolder
import multitype.AdapterDelegate
import com.evdetro.framework.core.utils.onClick
import androidx.fragment.app.FragmentManager
import com.teltavik.book.reader.main.ReaderMultiLambda
import com.teltavik.book.story.search.fragment.SearchFragment

class HotSearchItemAdapter :
    AdapterDelegate<String, BindingViewHolder<ItemSearchHotBinding>>() {
    override fun bind(holder: BindingViewHolder<ItemSearchHotBinding>, item: String) {
        val binding = holder.binding
        binding.root.text = item

        // A tap searches the word in the search screen that shows it.
        binding.root.onClick {
            // The fragment is found from the view at tap time, so the row must sit inside a
            // SearchFragment, or findFragment throws IllegalStateException.
            ReaderMultiLambda(FragmentManager.findFragment<SearchFragment>(binding.root), 5)(item)
        }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<ItemSearchHotBinding> {
        val binding = ItemSearchHotBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return BindingViewHolder(binding)
    }
}
