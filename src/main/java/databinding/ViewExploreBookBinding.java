/*
 * Holds the views of an explore-book card whose layout is merged into a host view rather than
 * given a root of its own. inflate adds the layout's children to parent and binds on parent, so
 * rootView and getRoot return the host. bind looks up the cover, name, rating, intro and keyword
 * list by id in that order and throws a NullPointerException naming the first one missing. It can
 * also be called on a host that already holds these children.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.story.R;

/**
 * Binding for view_explore_book, a merge layout inflated into its parent (the ExploreBookView):
 * cover, name, rating, intro and the keyword list.
 */
public final class ViewExploreBookBinding implements ViewBinding {
    /**
     * The host the children were merged into, not a view from the layout itself.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView exploreBookAvatar;

    @NonNull
    public final AppCompatTextView bookNameTv;

    @NonNull
    public final AppCompatTextView ratingTv;

    @NonNull
    public final AppCompatTextView introTv;

    @NonNull
    public final RecyclerView keywordRecyclerView;

    private ViewExploreBookBinding(@NonNull View rootView, @NonNull AppCompatImageView exploreBookAvatar,
                                   @NonNull AppCompatTextView bookNameTv, @NonNull AppCompatTextView ratingTv,
                                   @NonNull AppCompatTextView introTv, @NonNull RecyclerView keywordRecyclerView) {
        this.rootView = rootView;
        this.exploreBookAvatar = exploreBookAvatar;
        this.bookNameTv = bookNameTv;
        this.ratingTv = ratingTv;
        this.introTv = introTv;
        this.keywordRecyclerView = keywordRecyclerView;
    }

    /**
     * Inflates view_explore_book into parent (attached, as a merge layout must be) and binds it.
     */
    @NonNull
    public static ViewExploreBookBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Afterwards parent holds the layout's children directly. Calling this twice on one parent
        // adds a second set, and bind finds views from the first.
        inflater.inflate(R.layout.view_explore_book, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewExploreBookBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id left at the failed id; only a full set reaches the
        // return.
        missingId:
        {
            id = R.id.explore_book_avatar;
            AppCompatImageView exploreBookAvatar = ViewBindings.findChildViewById(rootView, id);
            if (exploreBookAvatar == null) {
                break missingId;
            }

            id = R.id.book_name_tv;
            AppCompatTextView bookNameTv = ViewBindings.findChildViewById(rootView, id);
            if (bookNameTv == null) {
                break missingId;
            }

            id = R.id.rating_tv;
            AppCompatTextView ratingTv = ViewBindings.findChildViewById(rootView, id);
            if (ratingTv == null) {
                break missingId;
            }

            id = R.id.intro_tv;
            AppCompatTextView introTv = ViewBindings.findChildViewById(rootView, id);
            if (introTv == null) {
                break missingId;
            }

            id = R.id.keyword_recycler_view;
            RecyclerView keywordRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (keywordRecyclerView == null) {
                break missingId;
            }

            return new ViewExploreBookBinding(rootView, exploreBookAvatar, bookNameTv, ratingTv, introTv,
                    keywordRecyclerView);
        }
        // getResourceName turns the failed id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
