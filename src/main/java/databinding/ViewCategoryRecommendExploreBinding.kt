/*
 * Inflates view_category_recommend_explore straight into parent and keeps the RecyclerView it
 * contains, with parent serving as the root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.teltavik.book.story.R

/**
 * Binding of view_category_recommend_explore, a merge layout inflated into its parent view.
 */
class ViewCategoryRecommendExploreBinding(private val rootView: View, val recyclerView: RecyclerView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewCategoryRecommendExploreBinding {
            // The two-argument inflate attaches to parent, as a merge layout requires, so the list
            // is then found among parent's children.
            inflater.inflate(R.layout.view_category_recommend_explore, parent)
            val list = ViewBindings.findChildViewById<RecyclerView>(parent, R.id.recycler_view)
                ?: throw NullPointerException("Missing required view with ID: recycler_view")
            return ViewCategoryRecommendExploreBinding(parent, list)
        }
    }
}
