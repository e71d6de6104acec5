/*
 * Adapter delegate that inflates LayoutHotBookBinding for a whole RecommendBooks section and
 * passes its book list to the root view, which lays out the individual books itself.
 */
package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.home.list.BindingViewHolder
import com.teltavik.book.story.main.home.recommend.RecommendBooks
import databinding.LayoutHotBookBinding
import multitype.AdapterDelegate

internal class HotBookAdapter : AdapterDelegate<RecommendBooks, BindingViewHolder<LayoutHotBookBinding>>() {

    override fun createViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<LayoutHotBookBinding> =
        BindingViewHolder(LayoutHotBookBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun bind(holder: BindingViewHolder<LayoutHotBookBinding>, item: RecommendBooks) {
        val view = holder.binding
        with(view) {
            item.let {
                // Only the list reference is passed; the root view's books setter decides how it
                // is shown.
                root.books = it.books
            }
        }
    }
}
