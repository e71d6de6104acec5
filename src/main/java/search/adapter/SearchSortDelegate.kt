/*
 * Renders the search results sort bar as a horizontal nested RecyclerView backed by one
 * sortAdapter that this delegate owns. That adapter maps String items to a SearchResultSortAdapter
 * built with two handlers that take this delegate. bind sets up the nested list only the first
 * time a view is seen, detected by its layoutManager still being null, and then fills it with
 * three localized labels.
 */
package search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.list.BindingViewHolder
import com.teltavik.book.base.share.book.BookEventHandler
import com.teltavik.book.base.share.book.BookEventHandlerAlt
import com.teltavik.book.story.category.fragment.DispatchLambda
import com.teltavik.book.story.search.SearchSortItem
import com.teltavik.book.strings.R
import com.evdetro.framework.core.utils.AppContext
import multitype.AdapterDelegate
import multitype.MultiTypeAdapter
import databinding.LayoutSearchBooksResultTitleBinding

class SearchSortDelegate(val sortTypeChange: DispatchLambda) : AdapterDelegate<Any, RecyclerView.ViewHolder>() {

    /**
     * A single adapter instance is shared by every holder this delegate binds, so all sort bars
     * show the same list.
     */
    val sortAdapter = MultiTypeAdapter(null).also { adapter ->
        adapter.register(
            String::class.java,
            // 排序搜索结果: the first tells whether a position is the current sort, the second
            // selects a position (0 all, 1 popular, 2 creation time, following the list order
            // below) and hands it to sortTypeChange.
            SearchResultSortAdapter(BookEventHandler(this, 11), BookEventHandlerAlt(this, 7))
        )
    }
    /**
     * Starts at 0, the position of the first label set below.
     */
    var sortIndex: Int = 0
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        holder as BindingViewHolder<*>
        item as SearchSortItem
        holder.binding as LayoutSearchBooksResultTitleBinding

        val sortRecyclerView = holder.binding.sortRecyclerView


        // set up the sort bar only once per view
        if (sortRecyclerView.layoutManager == null) {
            // Turned off so the horizontal bar does not take part in the outer list's nested
            // scrolling.
            sortRecyclerView.isNestedScrollingEnabled = false
            sortRecyclerView.adapter = sortAdapter
            sortRecyclerView.layoutManager =
                LinearLayoutManager(sortRecyclerView.context, RecyclerView.HORIZONTAL, false)


            sortAdapter.setList(
                listOf(
                    AppContext.getString(R.string.search_all),
                    AppContext.getString(R.string.search_popular),
                    AppContext.getString(R.string.search_create_time)
                )
            )
            // Redraws every row after the list is replaced.
            sortAdapter.notifyDataSetChanged()
        }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return BindingViewHolder(
            LayoutSearchBooksResultTitleBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
