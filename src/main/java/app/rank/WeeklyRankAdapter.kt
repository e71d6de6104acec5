/*
 * Delegate for the weekly-rank block of a list. createViewHolder inflates one layout binding per
 * holder, and bind casts the item to WeeklyRankItem and hands its whole books list to the binding
 * root's books property.
 */
package app.rank

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import multitype.AdapterDelegate
import app.databinding.LayoutWeeklyRankBinding
import app.home.list.BindingViewHolder
import com.teltavik.book.story.main.home.recommend.WeeklyRankItem

class WeeklyRankAdapter : AdapterDelegate<Any, RecyclerView.ViewHolder>() {
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        holder as BindingViewHolder<*>
        item as WeeklyRankItem
        val binding = holder.binding as LayoutWeeklyRankBinding
        // Assigning on every bind replaces whatever list a recycled holder showed before.
        binding.root.books = item.books
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = LayoutWeeklyRankBinding
            .inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }
}
