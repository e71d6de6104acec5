/*
 * Binds plain text messages to rows. createViewHolder wraps the inflated layout in a
 * BindingViewHolder. bind picks a fixed localized title by message type and puts the message's own
 * title into the content field.
 */
package message.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTextMessageBinding
import app.home.list.BindingViewHolder
import multitype.AdapterDelegate
import com.teltavik.book.strings.R
import com.teltavik.book.user.export.data.MessageType
import com.evdetro.framework.core.utils.AppContext
import app.message.TextMessageItem

class TextMessageDelegate : AdapterDelegate<Any, RecyclerView.ViewHolder>() {

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        val viewHolder = holder as BindingViewHolder<*>
        val messageItem = item as TextMessageItem
        val binding = viewHolder.binding as ItemTextMessageBinding
        val messageInfo = messageItem.messageInfo
        messageInfo?.let {
            // Only COIN_ARRIVED and CHAPTER_REPORTED set tvTitle. For any other type the title
            // view keeps its previous text, including text from an earlier bind of a reused
            // holder.
            when (messageInfo.type) {
                MessageType.COIN_ARRIVED.type -> {
                    binding.tvTitle.text = AppContext.getString(R.string.coin_arrived)
                }

                MessageType.CHAPTER_REPORTED.type -> {
                    binding.tvTitle.text = AppContext.getString(R.string.chapter_reported_success)
                }
            }
            // This runs for every message type once messageInfo is non-null.
            binding.tvContent.text = messageInfo.title
        }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        ItemTextMessageBinding.inflate(LayoutInflater.from(context), parent, false).let {
            return BindingViewHolder(it)
        }
    }

}
