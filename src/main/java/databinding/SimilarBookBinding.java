/*
 * Binds the views of the similar-books layout into typed fields so callers need no lookups of
 * their own. inflate builds the layout and hands it to bind, which looks up each child by ID and
 * either returns a filled binding or fails.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltavik.book.story.detail.similar.SimilarBookView;

/**
 * Similar-books section rooted at a SimilarBookView. It has a title, a divider and a RecyclerView
 * for the items.
 */
public final class SimilarBookBinding implements ViewBinding {
    @NonNull
    public final SimilarBookView rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleText;

    public SimilarBookBinding(@NonNull SimilarBookView rootView, @NonNull View divider, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final SimilarBookView getRoot() {
        return rootView;
    }

    @NonNull
    public static SimilarBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent false and added by hand below, so
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(com.teltavik.book.story.R.layout.layout_similar_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimilarBookBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id set to the first
        // missing view; if the divider is found but the RecyclerView is not, id holds
        // similar_recycler_view.
        missingId:
        {
            id = com.teltavik.book.story.R.id.similar_line_view;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.similar_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.similar_tv;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must itself be a SimilarBookView, or this cast throws a ClassCastException.
            return new SimilarBookBinding((SimilarBookView) rootView, divider, recyclerView, titleText);
        }
        // The ID is turned into its resource name so the exception says which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
