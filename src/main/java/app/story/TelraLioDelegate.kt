/*
 * Binds ranked story rows in a similar-books list. bind shows a numbered badge on the first three
 * positions, then fills the cover, heat text, name and view count. It also fills a wrapping tag
 * list nested in the row. Each row's tag RecyclerView gets its own MultiTypeAdapter and Flexbox
 * layout manager the first time it is bound, and later binds of that recycled holder only swap the
 * tag items. Row taps go to a LoadingStateReducer built from the story.
 */
package app.story

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import app.home.like.TagItemAdapter
import app.home.list.BindingViewHolder
import com.teltavik.book.base.GlideImageLoader
import com.teltavik.book.base.R
import com.teltavik.book.main.LoadingStateReducer
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.BookTag
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.setOnClick
import views.hide
import views.show
import multitype.AdapterDelegate
import multitype.MultiTypeAdapter
import databinding.StoryItemBinding

class TelraLioDelegate : AdapterDelegate<Any, RecyclerView.ViewHolder>() {

    val tagAdapter = MultiTypeAdapter(null)

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        val vh = holder as BindingViewHolder<StoryItemBinding>
        val story = item as TelraLio

        // Rank comes from the adapter position, so the badge follows the row's place in the list,
        // not any field of the story. NO_POSITION (-1) falls into the hidden case.
        if (vh.bindingAdapterPosition < 3) {
            vh.binding.topCl.visibility = View.VISIBLE
        } else {
            vh.binding.topCl.visibility = View.GONE
        }

        // Each top slot sets its own background, icon and label, because a recycled holder may
        // still carry another rank's look.
        when (vh.bindingAdapterPosition) {
            0 -> {
                vh.binding.topCl.show()
                vh.binding.topCl.setBackgroundResource(R.drawable.bg_smilar_top1)
                vh.binding.topIv.setImageResource(R.mipmap.top_one)
                vh.binding.topTv.text = AppContext.getString(com.teltavik.book.strings.R.string.top_one)
            }
            1 -> {
                vh.binding.topCl.show()
                vh.binding.topCl.setBackgroundResource(R.drawable.bg_smilar_top2)
                vh.binding.topIv.setImageResource(R.mipmap.top_two)
                vh.binding.topTv.text = AppContext.getString(com.teltavik.book.strings.R.string.top_two)
            }
            2 -> {
                vh.binding.topCl.show()
                vh.binding.topCl.setBackgroundResource(R.drawable.bg_smilar_top3)
                vh.binding.topIv.setImageResource(R.mipmap.top_three)
                vh.binding.topTv.text = AppContext.getString(com.teltavik.book.strings.R.string.top_three)
            }
            else -> {
                vh.binding.topCl.hide()
            }
        }

        // The corner radius is 4dp converted to pixels.
        GlideImageLoader.loadAllRoundedImage(
            DisplayUtils.dpToPx(4.0f),
            vh.binding.bookCoverIv,
            story.imageUrl,
        )
        vh.binding.hotTv.text = story.formatHotValue()
        vh.binding.bookNameTv.text = story.name
        // For example, a bookViewCount of 120 yields 120, a space, then the localized views
        // string.
        vh.binding.bookViewTv.text =
            "${story.bookViewCount} ${AppContext.getString(com.teltavik.book.strings.R.string.views)}"
        vh.binding.similarTagRecyclerView.apply {
            // The null check keeps one tag adapter and one layout manager per holder. Without it,
            // every rebind would build new ones.
            if (adapter == null) {
                adapter = MultiTypeAdapter(null).apply { register(BookTag::class.java, TagItemAdapter()) }
                layoutManager = FlexboxLayoutManager(context).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                }
            }
        }
        val rowTagAdapter = vh.binding.similarTagRecyclerView.adapter as MultiTypeAdapter
        // Null keywords become an empty list, so a story without tags clears any tags left over
        // from the row's previous story. notifyDataSetChanged then redraws the whole tag list.
        rowTagAdapter.setItems(story.keywords.orEmpty())
        rowTagAdapter.notifyDataSetChanged()
        vh.binding.root.setOnClick(LoadingStateReducer(story, 11))
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(com.teltavik.book.story.R.layout.item_similar_book, parent, false)
        val binding = StoryItemBinding.bind(view)
        return BindingViewHolder(binding)
    }
}
