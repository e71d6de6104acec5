/*
 * Binds the comment page header row: the star rating, the formatted score, the comment count and
 * two click handlers. createViewHolder inflates the header layout into a BindingViewHolder, and
 * bind casts both the holder and the item. The delegate must therefore receive only TelraLio
 * items, with holders it created itself.
 */
package story.comment.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RatingItemBinding
import app.book.api.StoryHelper
import app.home.list.BindingViewHolder
import com.teltavik.book.story.detail.FragmentRefreshTask
import com.teltavik.book.story.detail.comment.fragment.CommentFragmentTask
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.strings.R
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.ViewUtils
import multitype.AdapterDelegate

/**
 * Header item of the comment page with the rating and the comment count
 */
class ClickHolder(
    @JvmField val clickListener: CommentFragmentTask,
    @JvmField val unRateClickListener: FragmentRefreshTask
) : AdapterDelegate<Any, RecyclerView.ViewHolder>() {

    override fun bind(vh: RecyclerView.ViewHolder, o: Any) {
        val holder: BindingViewHolder<RatingItemBinding> = (vh as BindingViewHolder<RatingItemBinding>)
        val story: TelraLio = (o as TelraLio)

        // The rating view's own text is hidden, and the stars are sized to 24 dp, converted to
        // pixels with the app context.
        holder.binding.ratingView.setHideRatingTv(true)
        holder.binding.ratingView.setSize(DisplayUtils.dpToPxWithContext(AppContext.getAppContext(), 24))

        // The same ratingCount value feeds both the formatted text and the stars, so the two
        // always agree.
        holder.binding.ratingTv.text = StoryHelper.formatScore(story.ratingCount.toFloat())
        holder.binding.ratingView.setRating(story.ratingCount.toFloat())

        holder.binding.ratingView.setUnRateClick(unRateClickListener)

        // The count is passed as a string into the book_comment_count resource format.
        holder.binding.commentCountTv.text = AppContext.getFormattedString(R.string.book_comment_count, story.commentCount.toString())

        // Tapping anywhere on the row opens comments. The throttle keeps quick repeated taps from
        // firing the comment action each time.
        ViewUtils.setThrottleClickListener(holder.binding.root) { clickListener.invoke() }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so that layout params resolve.
        val rootView: View = LayoutInflater.from(context).inflate(com.teltavik.book.story.R.layout.item_comment_title, parent, false)
        val binding = RatingItemBinding.bind(rootView)
        return BindingViewHolder(binding)
    }
}
