/*
 * Renders the search list's error or empty row from a SearchHistoryItem. When isError is set it
 * shows the retry view; otherwise it shows an empty-state view with a fixed icon, the given text
 * resource and fixed image and text sizes. Every bind also zeroes the retry view's marginV,
 * applies the constructor's top margin to the root and wires the retry button to the retry
 * callback.
 */
package search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.list.BindingViewHolder
import com.teltavik.book.base.ui.CommonEmptyView
import com.teltavik.book.story.search.SearchHistoryItem
import com.teltavik.book.strings.R
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.ViewUtils
import multitype.AdapterDelegate
import databinding.LayoutSearchErrorBinding
import views.ViewVisibilityUtils

class SearchErrorDelegate(
    val retry: () -> Unit,
    private val emptyTextRes: Int = R.string.common_empty,
    private val topMargin: Int = DisplayUtils.dp2px(AppContext.getContext(), 30)
) : AdapterDelegate<Any, RecyclerView.ViewHolder>() {

    private val emptyIconRes = com.teltavik.book.base.R.mipmap.ic_empty

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        holder as BindingViewHolder<*>
        item as SearchHistoryItem
        holder.binding as LayoutSearchErrorBinding


        if (item.isError) {
            // Each branch hides the other view, so a recycled holder never shows both the retry
            // view and the empty view.
            ViewVisibilityUtils.hide(holder.binding.emptyErrorView)

            ViewVisibilityUtils.show(holder.binding.retryView)
        } else {
            ViewVisibilityUtils.hide(holder.binding.retryView)
            holder.binding.emptyErrorView.setImageSize(120f, 103f)

            holder.binding.emptyErrorView.setErrorTextStyle(30f, 20f, com.teltavik.book.base.R.color.color_black)

            CommonEmptyView.showState(
                holder.binding.emptyErrorView,
                emptyIconRes,
                emptyTextRes,
            )
        }


        holder.binding.retryView.marginV = 0

        val root = holder.binding.root
        val params = root.layoutParams as ViewGroup.MarginLayoutParams
        // The cast holds because RecyclerView item params extend MarginLayoutParams; the default
        // top margin is 30 dp converted to pixels once, when the delegate is built.
        params.topMargin = topMargin
        root.layoutParams = params

        // Attached on every bind, including the empty state where the retry view is hidden.
        ViewUtils.setOnClick(holder.binding.retryView.binding.errorRetry) {
            retry()
        }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return BindingViewHolder(
            LayoutSearchErrorBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
