/*
 * Binds the fragment_downloaded layout in one step. inflate creates the tree, looks up the list
 * and the select_cl bar, and wraps the bar in a SelectBarBinding. There is no separate bind method
 * and no attach flag, so the returned root is never added to the parent.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonRecyclerView;
import com.teltavik.book.story.R;

public final class DownloadedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonRecyclerView recyclerView;

    @NonNull
    public final SelectBarBinding selectBar;

    public DownloadedBinding(@NonNull ConstraintLayout rootView, @NonNull CommonRecyclerView recyclerView,
                             @NonNull SelectBarBinding selectBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.selectBar = selectBar;
    }

    @NonNull
    public static DownloadedBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // Here the parent only supplies layout params; the caller adds getRoot to a container
        // itself if needed.
        View root = inflater.inflate(R.layout.fragment_downloaded, parent, false);
        int id;
        // Each required child is looked up in turn; the first missing id is reported below.
        missingId:
        {
            id = R.id.common_recycler_view;
            CommonRecyclerView commonRecyclerView = (CommonRecyclerView) ViewBindings.findChildViewById(root, id);
            if (commonRecyclerView == null) {
                break missingId;
            }

            id = R.id.select_cl;
            View selectCl = ViewBindings.findChildViewById(root, id);
            if (selectCl == null) {
                break missingId;
            }
            // Built only after select_cl was found, so the nested binding always receives a
            // non-null view.
            SelectBarBinding selectBar = SelectBarBinding.bind(selectCl);

            return new DownloadedBinding((ConstraintLayout) root, commonRecyclerView, selectBar);
        }
        // Reached only through a break, with id on the lookup that failed. If only the bar is
        // absent, the message names select_cl.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
