/*
 * Renders a book-update message as a list row for a multitype adapter. createViewHolder inflates
 * the item layout into a BindingViewHolder, and bind later fills that binding from the item's
 * messageInfo. bind puts the chapter and the author into localized templates and loads the cover
 * with 4dp rounded corners. It then attaches a click listener built from the same messageInfo and
 * this delegate.
 */
package message.delegate

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBookUpdateMassageBinding
import app.home.list.BindingViewHolder
import multitype.AdapterDelegate
import com.teltavik.book.base.GlideImageLoader
import com.teltavik.book.strings.R
import com.teltavik.book.user.message.MessageFragment
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import app.message.BookUpdateMessageItem

class BookUpdateMessageDelegate(
    val listener: MessageFragment
) : AdapterDelegate<Any, RecyclerView.ViewHolder>() {

    @SuppressLint("SetTextI18n")
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        // These unchecked casts assume the adapter sends only BookUpdateMessageItem to this
        // delegate, with a holder from createViewHolder. Any other pairing throws
        // ClassCastException.
        val viewHolder = holder as BindingViewHolder<*>
        val messageItem = item as BookUpdateMessageItem
        val binding = viewHolder.binding as ItemBookUpdateMassageBinding
        val messageInfo = messageItem.messageInfo
        // When messageInfo is null nothing is written, so the row keeps whatever its views already
        // show.
        if (messageInfo != null) {
            binding.run {
                tvTitle.text = AppContext.getString(R.string.new_chapter_title).format(messageInfo.latestUpdateChapter)
                tvAuthor.text = AppContext.getString(R.string.new_chapter_author).format(messageInfo.author)
                tvBookName.text = messageInfo.bookName
                GlideImageLoader.loadAllRoundedImage(
                    DisplayUtils.dpToPx(AppContext.context(), 4),
                    ivImage,
                    messageInfo.imageUrl
                )
                root.setOnClickListener(BookUpdateListener(messageInfo, this@BookUpdateMessageDelegate))
            }
        }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        ItemBookUpdateMassageBinding.inflate(LayoutInflater.from(context), parent, false).let {
            return BindingViewHolder(it)
        }
    }

}
