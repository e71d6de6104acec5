package garnotro

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GarnoTroItemBinding
import app.home.list.BindingViewHolder
import com.teltavik.book.story.R
import com.teltavik.book.story.main.home.recommend.GarnoTroBooks
import com.teltavik.book.story.main.home.recommend.garnotro.GarnoTroView
import multitype.AdapterDelegate

class GarnoTroAdapterDelegate : AdapterDelegate<Any, RecyclerView.ViewHolder>() {
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        val viewHolder: BindingViewHolder<*> = holder as BindingViewHolder<*>
        // Only GarnoTroBooks items may be routed here; any other item type fails this cast.
        val books = item as GarnoTroBooks
        val binding = viewHolder.binding as GarnoTroItemBinding
        binding.rootView.books = books.books
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself; parent only
        // supplies layout params.
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.layout_hot_picks, parent, false) ?: throw NullPointerException("rootView")
        // The layout's root view must be a GarnoTroView, or this cast fails.
        val rootView = view as GarnoTroView
        val binding = GarnoTroItemBinding(rootView)
        return BindingViewHolder(binding)
    }
}
