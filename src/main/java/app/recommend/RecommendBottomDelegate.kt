/*
 * Inflates the recommend-list bottom row into a BindingViewHolder. Binding only casts the holder
 * and item, so the row shows whatever its layout already holds.
 */
package app.recommend

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import multitype.AdapterDelegate
import app.databinding.ItemRecommendBookBottomBinding
import app.home.list.BindingViewHolder
import com.teltavik.book.story.R
import com.teltavik.book.story.main.home.recommend.RecommendBottom

class RecommendBottomDelegate : AdapterDelegate<Any, RecyclerView.ViewHolder>() {
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        // These casts throw ClassCastException if the adapter routes another holder or item type
        // here. Nothing else on the row is set.
        holder as BindingViewHolder<*>
        item as RecommendBottom
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.item_recommend_book_bottom, parent, false)
        val binding = ItemRecommendBookBottomBinding.bind(rootView)
        return BindingViewHolder(binding)
    }

}
