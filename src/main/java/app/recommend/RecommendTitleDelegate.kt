/*
 * Inflates the recommend-list title row into a BindingViewHolder and binds a RecommendTitle by
 * putting its text in the row's title view.
 */
package app.recommend

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import multitype.AdapterDelegate
import app.databinding.ItemRecommendBookTitleBinding
import app.home.list.BindingViewHolder
import com.teltavik.book.story.R
import com.teltavik.book.story.main.home.recommend.RecommendTitle

class RecommendTitleDelegate : AdapterDelegate<Any, RecyclerView.ViewHolder>() {
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        // These casts throw ClassCastException when the adapter hands over a holder that is not a
        // BindingViewHolder or an item that is not a RecommendTitle.
        holder as BindingViewHolder<ItemRecommendBookTitleBinding>
        item as RecommendTitle
        holder.binding.titleTv.text = item.text
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.item_recommend_book_title, parent, false)
        val binding = ItemRecommendBookTitleBinding.bind(rootView)
        return BindingViewHolder(binding)
    }
}
