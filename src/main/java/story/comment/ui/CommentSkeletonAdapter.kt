/*
 * Placeholder delegate in which each row is a shimmer layout that starts animating as soon as it
 * is bound. Items must be EmptyItem and holders must come from createViewHolder, since bind casts
 * both.
 */
package story.comment.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SkeletonBinding
import app.home.list.BindingViewHolder
import com.facebook.shimmer.ShimmerFrameLayout
import com.teltavik.book.story.R
import multitype.AdapterDelegate
import story.item.EmptyItem

/**
 * Skeleton view for shimmer loading
 */
class CommentSkeletonAdapter : AdapterDelegate<Any, RecyclerView.ViewHolder>() {
    override fun bind(vh: RecyclerView.ViewHolder, o: Any) {
        val holder: BindingViewHolder<SkeletonBinding> = (vh as BindingViewHolder<SkeletonBinding>)
        val item: EmptyItem = (o as EmptyItem)

        val view: ShimmerFrameLayout = holder.binding.root

        // The shimmer is started on every bind, so a recycled placeholder row animates again.
        view.startShimmer()
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        // The skeleton layout's root is the ShimmerFrameLayout that bind reads from the binding.
        val root: View = LayoutInflater.from(context).inflate(R.layout.comment_item_skeleton, parent, false)

        val binding = SkeletonBinding.bind(root)
        return BindingViewHolder(binding)
    }
}
