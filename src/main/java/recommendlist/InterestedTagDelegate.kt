/*
 * Binds a TrendingRankData item into a LayoutTrendingRankBinding whose root view takes both the
 * data and the callbacks. On each bind the root first gets a retry lambda. It then gets the tags,
 * the interested books and the interested-books error flag through setData, plus a lambda that
 * passes tag clicks on to tagClick. The root calls these lambdas, and they forward to the
 * callbacks given to this delegate's constructor.
 */
package recommendlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.book.base.share.book.BookEventCallback
import com.teltavik.book.story.main.home.recommend.RecommendRetryAction
import com.teltavik.book.story.main.home.recommend.TrendingRankData
import databinding.LayoutTrendingRankBinding
import multitype.AdapterDelegate
import app.home.list.BindingViewHolder

class InterestedTagDelegate(
    val tagClick: BookEventCallback,
    val interestedBooksRetry: RecommendRetryAction
) : AdapterDelegate<TrendingRankData, RecyclerView.ViewHolder>() {

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: TrendingRankData,
    ) {
        (holder as BindingViewHolder<*>).run {
            (binding as LayoutTrendingRankBinding).root.apply {
                // Retry taps on the root go to this delegate's interestedBooksRetry through
                // invoke.
                interestedBooksRetry = { this@InterestedTagDelegate.interestedBooksRetry.invoke() }
            }
            (holder.binding as LayoutTrendingRankBinding).root.apply {
                setData(
                    tags = item.tags,
                    books = item.interestedBooks,
                    reqTagError = item.getInterestedBooksError
                )
                // The tag passed in as it goes to tagClick unchanged.
                this.tagClick = { this@InterestedTagDelegate.tagClick.invoke(it) }
            }
        }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return BindingViewHolder(
            LayoutTrendingRankBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
