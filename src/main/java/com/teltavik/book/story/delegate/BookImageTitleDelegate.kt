/*
 * Shows one story card in the horizontal top-stories row. createViewHolder inflates the card
 * binding into a BindingViewHolder. bind fills in the title, the cover and the relative publish
 * time from a TelraLio, then attaches a feedback click listener. onViewRecycled releases the cover
 * image. Both bind and onViewRecycled cast the holder back to this binding type, so they expect
 * holders made by createViewHolder.
 */
package com.teltavik.book.story.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.book.base.GlideImageLoader
import com.teltavik.book.base.TimeAgoFormatter
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.list.BookHomeListFragment
import databinding.ItemBookListTopStoriesImageTitleBinding
import app.home.list.BindingViewHolder

class BookImageTitleDelegate(
    @JvmField val fragment: BookHomeListFragment,
) : TelraLioDelegate<RecyclerView.ViewHolder>() {

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return BindingViewHolder(
            ItemBookListTopStoriesImageTitleBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun bind(viewHolder: RecyclerView.ViewHolder, dataItem: TelraLio) {
        val item = dataItem as TelraLio
        val vh = viewHolder as BindingViewHolder<ItemBookListTopStoriesImageTitleBinding>

        vh.binding.bookTitleTv.text = item.name
        // When bookCover is null, no image is loaded for this bind.
        item.bookCover?.let {
            GlideImageLoader.loadCenterCropImage(200, vh.binding.bookIv, it)
        }

        // publishTime is in seconds and fromTimestamp takes milliseconds, for example 1700000000
        // becomes 1700000000000.
        vh.binding.bookTimeTv.text = TimeAgoFormatter.fromTimestamp(item.publishTime * 1000)
        // Each bind sets a new listener that replaces the old one, so a click always refers to the
        // item bound last.
        vh.binding.root.setOnClickListener(TopStoriesFeedbackClickListener(this, item, vh))
    }


    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        val vh = viewHolder as BindingViewHolder<ItemBookListTopStoriesImageTitleBinding>
        super.onViewRecycled(vh)
        // Clearing the cover when the holder is recycled keeps a reused card from showing another
        // story's image.
        GlideImageLoader.clear(vh.binding.bookIv)
    }

}
