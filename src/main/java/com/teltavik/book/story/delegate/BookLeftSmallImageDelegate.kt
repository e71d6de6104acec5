/*
 * Shows one list row for a TelraLio, with its cover, title, like count, comment count and relative
 * publish time. createViewHolder inflates the row binding. bind fills the row and sets a click
 * listener built from this delegate, the item and the holder. onViewRecycled clears the cover
 * image. Both bind and onViewRecycled cast the holder back to the binding that createViewHolder
 * made.
 */
package com.teltavik.book.story.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.base.GlideImageLoader
import com.teltavik.book.base.TimeAgoFormatter
import com.teltavik.book.story.export.data.TelraLio
import databinding.ItemBookListLeftSmallImageTitleBinding
import views.visible
import app.home.list.BindingViewHolder
import app.home.recommend.BookActionListener

class BookLeftSmallImageDelegate(
    listener: BookActionListener,

    ) : TelraLioDelegate<RecyclerView.ViewHolder>() {

    /**
     * The BookActionListener passed in is cast to BaseFragment<*> when the delegate is built, so
     * any listener that is not a BaseFragment throws ClassCastException right away.
     */
    @JvmField
    val listener = listener as BaseFragment<*>

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return BindingViewHolder(
            ItemBookListLeftSmallImageTitleBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun bind(viewHolder: RecyclerView.ViewHolder, dataItem: TelraLio) {
        val item = dataItem as TelraLio
        val vh = viewHolder as BindingViewHolder<ItemBookListLeftSmallImageTitleBinding>
        vh.binding.bookLikeTv.text = item.likeCount.toString()
        vh.binding.bookTitleTv.text = item.name
        // Visibility is set again on every bind, so a reused holder always shows the time view in
        // this row.
        vh.binding.bookTimeTv.visible()
        // toLong() is applied before multiplying, so the conversion from seconds to milliseconds
        // is done in Long range, for example 1700000000 becomes 1700000000000.
        vh.binding.bookTimeTv.text = TimeAgoFormatter.fromTimestamp(item.publishTime.toLong() * 1000)
        vh.binding.commentTv.text = item.commentCount.toString()
        item.bookCover?.let {
            GlideImageLoader.loadCenterCropImage(240, vh.binding.bookIv, it)
        }

        // Setting the listener on each bind replaces the old one, so a click always uses the item
        // bound last.
        vh.binding.root.setOnClickListener(HomeListFeedbackClickListener(this, item, vh))

    }

    /**
     * Clearing the cover on recycle keeps a reused row from showing the image of an earlier item.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        val vh = viewHolder as BindingViewHolder<ItemBookListLeftSmallImageTitleBinding>
        super.onViewRecycled(vh)
        GlideImageLoader.clear(vh.binding.bookIv)
    }


}
