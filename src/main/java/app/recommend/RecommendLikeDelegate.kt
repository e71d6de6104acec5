/*
 * Binds TelraLio books into recommend-list rows. A full bind copies the name, cover, score, intro,
 * keywords and collected state into the row's book view, while a payload bind whose first payload
 * is a Bundle holding "isCollect" only flips the collected mark. Constructor options decide
 * whether the add-to-library button shows and what its click runs.
 */
package app.recommend

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import multitype.AdapterDelegate
import app.book.api.StoryHelper
import app.databinding.ItemRecommendLikeBinding
import app.home.list.BindingViewHolder
import com.teltavik.book.story.R
import com.teltavik.book.story.export.data.TelraLio

class RecommendLikeDelegate(
    private val showLibBtn: Boolean = true,
    private val addLibClick: ((TelraLio) -> Unit)? = null
) : AdapterDelegate<Any, RecyclerView.ViewHolder>() {
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        holder as BindingViewHolder<ItemRecommendLikeBinding>
        item as TelraLio
        bindBook(holder, item)
    }

    override fun bindWithPayloads(
        holder: RecyclerView.ViewHolder,
        item: Any,
        payloads: List<Any>
    ) {
        holder as BindingViewHolder<ItemRecommendLikeBinding>
        item as TelraLio
        super.bindWithPayloads(holder, item, payloads)
        // An empty payload list means a full rebind. Only the first payload is read, and a first
        // payload that is not a Bundle, or a Bundle without isCollect, leaves the row as it is.
        if (payloads.isEmpty()) {
            bindBook(holder, item)
        } else if (payloads[0] is Bundle) {
            val bundle = payloads[0] as Bundle
            if (bundle.containsKey("isCollect")) {
                holder.binding.bookView.setCollected(bundle.getBoolean("isCollect"))
            }
        }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.item_recommend_like, parent, false)
        val binding = ItemRecommendLikeBinding.bind(rootView)
        return BindingViewHolder(binding)
    }

    private fun bindBook(holder: BindingViewHolder<ItemRecommendLikeBinding>, data: TelraLio) {
        val view = holder.binding.bookView
        view.telraLio = data
        view.bookName = data.name
        view.cover = data.imageUrl.orEmpty()
        view.ratingCount = StoryHelper.formatScore(data.ratingCount)
        view.intro = data.intro
        view.keywords = data.keywords ?: emptyList()

        holder.binding.bookView.showLibBtn = showLibBtn
        //是否收藏
        holder.binding.bookView.setCollected(data.isCollect)
        //收藏点击
        holder.binding.bookView.addLibClick = addLibClick
        // Hides the divider on the second-to-last adapter item: with 10 items, position 8 hides
        // it. When the holder has no bound adapter, hideLine is set to false.
        holder.binding.bookView.hideLine =
            holder.bindingAdapter != null && holder.bindingAdapterPosition + 2 == holder.bindingAdapter!!.itemCount
    }

}
