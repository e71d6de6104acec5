/*
 * Binds one TelraLio item into a BookInfoView row, passing along the constructor callbacks, the
 * mutable cover and retry callbacks, the collect state and a fixed top margin. A full bind
 * reapplies all of these, while a payload bind whose first payload is a Bundle holding "isCollect"
 * refreshes only the collect button.
 */
package app.story.adapter

import multitype.AdapterDelegate
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.home.list.BindingViewHolder
import com.teltavik.book.story.detail.BookInfoActionLambda
import com.teltavik.book.story.detail.BookInfoLambda
import com.teltavik.book.story.detail.DirectoryClickListener
import com.teltavik.book.story.export.data.TelraLio
import databinding.ItemBookInfoBinding

class BookInfoAdapter(
    val joinClick: BookInfoLambda,
    val directoryClick: DirectoryClickListener,
    val synopsisClick: BookInfoActionLambda,
    val topMargin: Int
) : AdapterDelegate<TelraLio, BindingViewHolder<ItemBookInfoBinding>>() {

    /** The cover's tap (BookInfoView.onCoverClick) and the retry view's (BookInfoView.retryAction). */
    var coverClick: (() -> Unit)? = null
    /**
     * Both callbacks are read during bind, so a value set later reaches an existing row only when
     * it is bound again.
     */
    var retryClick: (() -> Unit)? = null

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<ItemBookInfoBinding> = BindingViewHolder(
        ItemBookInfoBinding.inflate(LayoutInflater.from(context), parent, false)
    )

    override fun bind(holder: BindingViewHolder<ItemBookInfoBinding>, item: TelraLio) {
        val binding = holder.binding
        binding.bookInfoView.apply {
            setTelraLio(item)
            setJoinClick(this@BookInfoAdapter.joinClick)
            setDirectoryClick(this@BookInfoAdapter.directoryClick)
            setSynopsisClick(this@BookInfoAdapter.synopsisClick)
            onCoverClick = this@BookInfoAdapter.coverClick
            retryAction = this@BookInfoAdapter.retryClick
            setCollect(item.isCollect)
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = this@BookInfoAdapter.topMargin
                layoutParams = this
            }
        }
    }


    override fun bindWithPayloads(
        holder: BindingViewHolder<ItemBookInfoBinding>,
        item: TelraLio,
        payloads: List<Any>
    ) {
        // The super call runs before either branch, for every payload case.
        super.bindWithPayloads(holder, item, payloads)
        val binding = holder.binding
        // Empty payloads mean a full rebind. Only the first payload is examined, so a Bundle
        // without "isCollect", or any non-Bundle payload, leaves the row unchanged.
        if (payloads.isEmpty()) {
            bind(holder, item)
        } else if (payloads[0] is Bundle) {
            val bundle = payloads[0] as Bundle
            if (bundle.containsKey("isCollect")) {
                val collect = bundle.getBoolean("isCollect")
                // 刷新收藏按钮状态
                binding.bookInfoView.setCollect(collect)
            }
        }
    }


}
