/*
 * Binds the top-stories strip to typed references: its RecyclerView, the animated arrow and the
 * "more" text. inflate creates the tree and hands the root to bind. bind resolves each required
 * child through one helper, which throws if the view is missing. The typealias gives the same
 * class a second name, so both names refer to one type and one set of static methods.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.teltavik.book.story.R

/**
 * Binding of item_book_list_top_stories: the top-stories strip, its "more" link and the left-scroll
 * hint arrow.
 */
class ItemBookListTopStoriesBinding(
    private val rootView: View,
    val bookTopStoriesRecycler: RecyclerView,
    val leftArrow: LottieAnimationView,
    val tvMore: AppCompatTextView,
) : ViewBinding {
    /**
     * rootView is private, so callers reach the top view only through getRoot.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemBookListTopStoriesBinding {
            val root = inflater.inflate(R.layout.item_book_list_top_stories, parent, false)
            // The safe call skips the add when parent is null, and the unattached root is still
            // returned through bind.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Arguments are evaluated left to right, so the first missing child, in the order
         * recycler, arrow, "more", is the one reported.
         */
        @JvmStatic
        fun bind(rootView: View): ItemBookListTopStoriesBinding = ItemBookListTopStoriesBinding(
            rootView,
            required(rootView, R.id.book_top_stories_recycler, "book_top_stories_recycler"),
            required(rootView, R.id.left_arrow, "left_arrow"),
            required(rootView, R.id.tv_more, "tv_more"),
        )

        /**
         * T is inferred from the constructor parameter each call fills. The message is built from
         * the name argument, not from a resource lookup, so it shows exactly the string passed in.
         */
        private fun <T : View> required(rootView: View, id: Int, name: String): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: $name")
    }
}

/** The same row under the name the top-stories helpers use. */
typealias ItemBookTopStoriesBinding = ItemBookListTopStoriesBinding
