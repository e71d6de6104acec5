/*
 * Binds one TelraLio into a list row with a large cover image. createViewHolder inflates the row
 * layout once per holder. bind fills in the like count, title, relative publish time, comment
 * count and cover, then attaches a click listener that receives this delegate, the item and the
 * holder. onViewRecycled clears the cover through GlideImageLoader, which pairs it with the Glide
 * load started in bind.
 */
package com.teltavik.book.story.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.base.GlideImageLoader
import com.teltavik.book.base.R
import com.teltavik.book.base.TimeAgoFormatter
import com.teltavik.book.story.export.data.TelraLio
import databinding.ItemBookListBigImageTitleBinding
import app.home.list.BindingViewHolder
import app.home.recommend.BookActionListener
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import views.ViewVisibilityUtils

class BigImageTitleDelegate(
    listener: BookActionListener,
) : TelraLioDelegate<BindingViewHolder<ItemBookListBigImageTitleBinding>>() {
    @JvmField
    val listener = listener as BaseFragment<*>

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
    ): BindingViewHolder<ItemBookListBigImageTitleBinding> {
        val binding =
            ItemBookListBigImageTitleBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false,
            )
        return BindingViewHolder(binding)
    }

    override fun bind(
        holder: BindingViewHolder<ItemBookListBigImageTitleBinding>,
        item: TelraLio,
    ) {
        val binding = holder.binding
        binding.bookLikeTv.text = item.likeCount.toString()
        binding.bookTitleTv.text = item.name
        // The view is made visible on every bind. The Long literal keeps the product in Long
        // arithmetic, so 90 becomes 90,000 milliseconds without Int overflow.
        binding.bookTimeTv.apply {
            ViewVisibilityUtils.showView(this)
            // publishTime is in seconds
            text = TimeAgoFormatter.fromTimestamp(item.publishTime * 1000L)
        }
        binding.commentTv.text = item.commentCount.toString()
        // A null bookCover starts no request. Otherwise the cover is center-cropped, the
        // placeholder shows while it loads, the fade-in is skipped, and it is decoded as RGB_565,
        // which uses half the bytes per pixel of ARGB_8888.
        item.bookCover?.let { bookCover ->
            Glide.with(binding.bookIv)
                .load(bookCover)
                .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop())))
                .placeholder(R.drawable.placeholder)
                .dontAnimate()
                .format(DecodeFormat.PREFER_RGB_565)
                .into(binding.bookIv)
        }
        binding.root.setOnClickListener(
            BaseBookFeedbackClickListener(
                this,
                item,
                holder,
            ),
        )
    }

    override fun onViewRecycled(holder: BindingViewHolder<ItemBookListBigImageTitleBinding>) {
        super.onViewRecycled(holder)
        GlideImageLoader.clear(holder.binding.bookIv)
    }
}
