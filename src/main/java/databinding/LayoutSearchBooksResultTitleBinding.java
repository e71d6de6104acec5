/*
 * Binds the title row of search results: inflate builds layout_search_books_result_title, and bind
 * finds the sort RecyclerView under the ConstraintLayout root. bind must find that list or it
 * throws a NullPointerException whose message names the missing id, so any binding it returns has
 * a non-null sortRecyclerView. The root stays private and is reached through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of layout_search_books_result_title.xml, found by the first commit's ids.
 */
public final class LayoutSearchBooksResultTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView sortRecyclerView;

    private LayoutSearchBooksResultTitleBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView sortRecyclerView) {
        this.rootView = rootView;
        this.sortRecyclerView = sortRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchBooksResultTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.teltavik.book.story.R.layout.layout_search_books_result_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchBooksResultTitleBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup the labeled block has a single early exit: a missing list breaks out to
        // the throw while id still holds sort_recycler_view.
        missingId:
        {
            id = com.teltavik.book.story.R.id.sort_recycler_view;
            RecyclerView sortRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (sortRecyclerView == null) {
                break missingId;
            }

            // The cast happens after the lookup, so a wrong root type only surfaces once the list
            // has been found.
            return new LayoutSearchBooksResultTitleBinding((ConstraintLayout) rootView, sortRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
