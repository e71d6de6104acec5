/*
 * Renders new-book messages as list rows. createViewHolder wraps the inflated layout in a
 * BindingViewHolder. bind fills the title, rating, content and cover from the item's messageInfo,
 * then installs a click listener built from that messageInfo and this delegate. Rows whose
 * messageInfo is null are left untouched.
 */
package message.delegate

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemNewBookMessageBinding
import app.home.list.BindingViewHolder
import multitype.AdapterDelegate
import com.teltavik.book.base.GlideImageLoader
import com.teltavik.book.strings.R
import com.teltavik.book.user.export.data.MessageType
import com.teltavik.book.user.message.MessageFragment
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import app.message.NewBookMessageItem

class NewBookMessageDelegate(
    val listener: MessageFragment
) : AdapterDelegate<Any, RecyclerView.ViewHolder>() {

    @SuppressLint("SetTextI18n")
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        val viewHolder = holder as BindingViewHolder<*>
        val messageItem = item as NewBookMessageItem
        val binding = viewHolder.binding as ItemNewBookMessageBinding
        val messageInfo = messageItem.messageInfo
        if (messageInfo != null) {
            binding.run {
                // The message type picks the title template: MessageType.NEW_BOOK selects
                // custom_book_title and every other type selects new_book_title. Either template
                // is formatted with the book name.
                tvTitle.text = AppContext.getString(
                    if (messageInfo.type == MessageType.NEW_BOOK.type) {
                        R.string.custom_book_title
                    } else {
                        R.string.new_book_title
                    }
                ).format(messageInfo.bookName)
                // The stored rating count is divided by ten for display. With an integer value of
                // 87 the label reads 8, because integer division drops the remainder.
                ratingTv.text = "${messageInfo.ratingCount / 10}"
                // The content template takes two arguments in order, category first and author
                // second.
                tvContent.text = AppContext.getString(
                    R.string.new_book_content
                ).format(messageInfo.category, messageInfo.author)
                GlideImageLoader.loadAllRoundedImage(
                    DisplayUtils.dpToPx(AppContext.context(), 4),
                    ivImage,
                    messageInfo.imageUrl
                )
                root.setOnClickListener(BookDetailState(messageInfo, this@NewBookMessageDelegate))
            }
        }

    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        ItemNewBookMessageBinding.inflate(LayoutInflater.from(context), parent, false).let {
            return BindingViewHolder(it)
        }
    }

}
