/*
 * Binds a TelraLio into a row with a small cover image. createViewHolder inflates the layout. bind
 * fills in the like count, title, relative publish time and comment count, loads the cover through
 * GlideImageLoader, and attaches a GridBookFeedbackClickListener. onViewRecycled hands the image
 * view to GlideImageLoader.clear, so the load started in bind is released when the holder is
 * reused.
 */
package com.teltavik.book.story.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.base.GlideImageLoader
import com.teltavik.book.base.TimeAgoFormatter
import com.teltavik.book.story.export.data.TelraLio
import databinding.ItemBookListRightSmallImageTitleBinding
import app.home.list.BindingViewHolder
import app.home.recommend.BookActionListener
import views.ViewVisibilityUtils

class RightSmallImageDelegate(
    listener: BookActionListener,
) : TelraLioDelegate<BindingViewHolder<ItemBookListRightSmallImageTitleBinding>>() {
    /**
     * The cast runs at construction, so a BookActionListener that is not a BaseFragment throws
     * ClassCastException.
     */
    @JvmField
    val listener = listener as BaseFragment<*>

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
    ): BindingViewHolder<ItemBookListRightSmallImageTitleBinding> {
        val binding =
            ItemBookListRightSmallImageTitleBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false,
            )
        return BindingViewHolder(binding)
    }

    override fun bind(
        holder: BindingViewHolder<ItemBookListRightSmallImageTitleBinding>,
        item: TelraLio,
    ) {
        val binding = holder.binding
        binding.bookLikeTv.text = item.likeCount.toString()
        binding.bookTitleTv.text = item.name
        // The view is visible on every bind. Multiplying seconds by 1000L gives Long milliseconds,
        // so 120 becomes 120,000.
        binding.bookTimeTv.apply {
            ViewVisibilityUtils.showView(this)
            // publishTime is in seconds
            text = TimeAgoFormatter.fromTimestamp(item.publishTime * 1000L)
        }
        binding.commentTv.text = item.commentCount.toString()
        // A null bookCover skips loading; otherwise the view, the url and a height of 240 go to
        // the center-crop loader.
        item.bookCover?.let { bookCover ->
            GlideImageLoader.loadCenterCropImage(height = 240, imageView = binding.bookIv, url = bookCover)
        }
        binding.root.setOnClickListener(
            GridBookFeedbackClickListener(
                this,
                item,
                holder,
            ),
        )
    }

    override fun onViewRecycled(holder: BindingViewHolder<ItemBookListRightSmallImageTitleBinding>) {
        super.onViewRecycled(holder)
        GlideImageLoader.clear(holder.binding.bookIv)
    }
}
