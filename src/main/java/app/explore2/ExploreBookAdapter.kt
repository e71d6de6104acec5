/*
 * Fills one explore grid cell from a TelraLio book record. The companion computes a shared cover
 * width once. bind() applies that width to the cover image, then copies the book's fields onto the
 * row's root view. createViewHolder() inflates the row layout and wraps its binding in a
 * BindingViewHolder, which bind() later casts back to reach the views.
 */
package app.explore2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExploreBookBinding
import app.book.api.StoryHelper
import app.home.list.BindingViewHolder
import com.teltavik.book.story.R
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.BookTag
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import multitype.AdapterDelegate

/**
 * Binds a TelraLio to an ExploreBookBinding row; the item and the holder's binding are cast
 * directly, so any other types throw ClassCastException.
 */
class ExploreBookAdapter : AdapterDelegate<Any, RecyclerView.ViewHolder>() {

    /**
     * Companion vals are initialised once, on first access, so itemWidth keeps the screen width
     * from that moment and does not follow later size changes.
     */
    companion object {
        // Two covers per row: screen width minus 30dp of spacing, halved
        @JvmField
        val itemWidth = (DisplayUtils.getScreenWidth(AppContext.getAppContext()) - DisplayUtils.dpToPx(
            AppContext.getAppContext(), 30
        )) / 2
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        holder as BindingViewHolder<*>
        item as TelraLio
        val imgLayoutParams =
            (holder.binding as ExploreBookBinding).exploreBookView.binding.exploreBookAvatar.layoutParams as ViewGroup.MarginLayoutParams
        // The width is written back through the layoutParams setter, which makes the change take
        // effect on the view.
        imgLayoutParams.width = itemWidth
        (holder.binding as ExploreBookBinding).exploreBookView.binding.exploreBookAvatar.layoutParams =
            imgLayoutParams
        (holder.binding as ExploreBookBinding).root.run {
            telraLio = item
            bookName = item.name
            // A null image URL is replaced with an empty string, so cover is never null.
            cover = item.imageUrl ?: ""
            ratingCount = StoryHelper.formatScore(item.ratingCount)
            intro = item.intro
            // Null or empty keywords are replaced by a one-element list, so the view always gets a
            // non-empty list.
            keywords =
                item.keywords?.takeIf { it.isNotEmpty() } ?: listOf(
                    BookTag(
                        "",
                        ""
                    )
                )
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself; parent is passed only
     * so the layout params from the XML are resolved.
     */
    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return BindingViewHolder(
            ExploreBookBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.item_book_explore, parent, false)
            )
        )
    }
}
