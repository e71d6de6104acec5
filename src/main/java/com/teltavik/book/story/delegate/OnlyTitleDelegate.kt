/*
 * Binds a TelraLio into a text-only row. createViewHolder inflates the layout, and bind fills in
 * the like count, title, comment count and relative publish time. It then attaches an
 * EntryBookFeedbackClickListener built from this delegate, the item and the holder. With no image
 * to load, it has no onViewRecycled override.
 */
package com.teltavik.book.story.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.base.TimeAgoFormatter
import com.teltavik.book.story.export.data.TelraLio
import databinding.ItemBookListOnlyTitleBinding
import app.home.list.BindingViewHolder
import app.home.recommend.BookActionListener
import views.ViewVisibilityUtils

class OnlyTitleDelegate(
    listener: BookActionListener,
) : TelraLioDelegate<BindingViewHolder<ItemBookListOnlyTitleBinding>>() {
    /**
     * The cast runs at construction, so a BookActionListener that is not a BaseFragment throws
     * ClassCastException.
     */
    @JvmField
    val listener = listener as BaseFragment<*>

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
    ): BindingViewHolder<ItemBookListOnlyTitleBinding> {
        val binding =
            ItemBookListOnlyTitleBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false,
            )
        return BindingViewHolder(binding)
    }

    override fun bind(
        holder: BindingViewHolder<ItemBookListOnlyTitleBinding>,
        item: TelraLio,
    ) {
        val binding = holder.binding
        binding.bookLikeTv.text = item.likeCount.toString()
        binding.bookTitleTv.text = item.name
        binding.commentTv.text = item.commentCount.toString()
        // The view is shown on every bind. The Long multiplier turns seconds into milliseconds
        // without Int overflow, so 60 becomes 60,000.
        binding.bookTimeTv.apply {
            ViewVisibilityUtils.showView(this)
            // publishTime is in seconds
            text = TimeAgoFormatter.fromTimestamp(item.publishTime * 1000L)
        }
        binding.root.setOnClickListener(
            EntryBookFeedbackClickListener(
                this,
                item,
                holder,
            ),
        )
    }
}
