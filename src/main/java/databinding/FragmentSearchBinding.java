/*
 * Holds the search screen's root, result list and a nested binding for its top bar. bind finds the
 * list and the top_bar view, then builds the bar's own binding from that view with
 * SearchTopBarBinding.bind. The outer binding therefore exists only once both lookups and the
 * inner bind have succeeded.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltavik.book.base.ui.CommonRecyclerView;

/**
 * The search screen (fragment_search): the search top bar over the result list.
 */
public final class FragmentSearchBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final CommonRecyclerView commonRecyclerView;

    @NonNull
    public final SearchTopBarBinding topBar;

    public FragmentSearchBinding(@NonNull View rootView, @NonNull CommonRecyclerView commonRecyclerView, @NonNull SearchTopBarBinding topBar) {
        this.rootView = rootView;
        this.commonRecyclerView = commonRecyclerView;
        this.topBar = topBar;
    }

    /** The result list, as the search hubs name it. */
    @NonNull
    public CommonRecyclerView getRecyclerView() {
        return commonRecyclerView;
    }

    /** The search bar at the top, as the search hubs name it. */
    @NonNull
    public SearchTopBarBinding getSearchBar() {
        return topBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params; attaching happens by hand when requested,
        // which needs a non-null parent.
        View root = inflater.inflate(com.teltavik.book.story.R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id on the missing resource, and the throw after the
        // block names it: a layout without top_bar reports top_bar.
        missingId:
        {
            id = com.teltavik.book.story.R.id.common_recycler_view;
            CommonRecyclerView commonRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (commonRecyclerView == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.top_bar;
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // The raw top_bar view is not kept; only its binding is stored in topBar.
            return new FragmentSearchBinding(rootView, commonRecyclerView, SearchTopBarBinding.bind(topBar));
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
