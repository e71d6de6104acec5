/*
 * Item delegate that fills a CommentView with one BookComment's text, time, avatar, user name and
 * rating. bind casts both the holder and the item, so it must get BookComment items and holders
 * made by createViewHolder, whose root view is the CommentView.
 */
package story.comment.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCommentsBinding
import app.home.list.BindingViewHolder
import com.teltavik.book.story.R
import com.teltavik.book.story.detail.view.CommentView
import com.teltavik.book.story.export.data.BookComment
import multitype.AdapterDelegate

/**
 * Item delegate that shows a book comment
 */
class CommentAdapter: AdapterDelegate<Any, RecyclerView.ViewHolder>() {

    /** A long press on a comment offers to report it; with none set the press is ignored. */
    var onReport: ((BookComment) -> Unit)? = null

    override fun bind(vh: RecyclerView.ViewHolder, o: Any) {
        val holder: BindingViewHolder<ItemCommentsBinding> = (vh as BindingViewHolder<ItemCommentsBinding>)
        val item: BookComment = (o as BookComment)

        val commentView: CommentView = holder.binding.root
        commentView.setComment(item.content)
        commentView.setTime(item.createTs)
        // A null avatar becomes an empty string before it reaches the view.
        commentView.setAvatar(item.user.avatar ?: "")
        commentView.setUserName(item.user.nickName)
        commentView.setRating(item.ratingScore)
        // onReport is read at press time, so a handler set after binding still works. The listener
        // returns true only when a handler exists; otherwise the long press is left unconsumed.
        commentView.setOnLongClickListener { onReport?.invoke(item); onReport != null }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val rootView: View = LayoutInflater.from(context).inflate(R.layout.item_comments, parent, false)
        val binding = ItemCommentsBinding.bind(rootView)
        return BindingViewHolder(binding)
    }

}
