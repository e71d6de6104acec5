/*
 * Binds the comment section header of a book's info list. The "all comments" view calls the
 * dispatcher, and the title shows either a no-comment string or a formatted comment count.
 */
package app.story.adapter

import multitype.AdapterDelegate
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.dispatch.FunctionDispatcher
import app.home.list.BindingViewHolder
import com.teltavik.book.strings.R
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.setOnClick
import databinding.ItemBookInfoCommentTitleBinding
import story.item.BookInfoCommentTitle

class CommentTitleAdapter(val commentClick: FunctionDispatcher) :
    AdapterDelegate<BookInfoCommentTitle, BindingViewHolder<ItemBookInfoCommentTitleBinding>>() {
    override fun createViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<ItemBookInfoCommentTitleBinding> = BindingViewHolder(
        ItemBookInfoCommentTitleBinding.inflate(LayoutInflater.from(context), parent, false)
    )

    override fun bind(holder: BindingViewHolder<ItemBookInfoCommentTitleBinding>, item: BookInfoCommentTitle) {
        val binding = holder.binding
        // The listener is set again on every bind, so a recycled holder always calls this
        // adapter's dispatcher.
        binding.allComment.setOnClick { commentClick() }
        with(binding.commentTitle) {
            text = when {
                // Zero or negative counts show the no-comment text; a count of 12 passes 12 into
                // the comments format string.
                item.bookCommentNum <= 0L -> AppContext.getString(R.string.book_list_no_comment)
                else -> AppContext.getFormattedString(R.string.book_list_comments, item.bookCommentNum)
            }
        }
    }
}
