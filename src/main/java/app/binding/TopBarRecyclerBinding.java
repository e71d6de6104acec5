/*
 * Binds the fragment_history layout: a CommonRecyclerView and a CommonTopBar under a
 * ConstraintLayout root. inflate creates the tree unattached, adds it to the parent only when
 * asked, and calls bind. bind finds the list and then the top bar by id, and throws naming the
 * first one missing.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonRecyclerView;
import com.teltavik.book.base.ui.CommonTopBar;

public final class TopBarRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonRecyclerView recyclerView;

    @NonNull
    public final CommonTopBar topBar;

    public TopBarRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull CommonRecyclerView recyclerView,
                                 @NonNull CommonTopBar topBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TopBarRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false here, the inflater returns the layout root, which bind expects to be the
        // ConstraintLayout holding both children.
        View root = inflater.inflate(com.teltavik.book.story.R.layout.fragment_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopBarRecyclerBinding bind(@NonNull View rootView) {
        // Set before each lookup. If common_recycler_view is missing, the message names it and
        // top_bar is never searched.
        int id;
        missingId:
        {
            id = com.teltavik.book.story.R.id.common_recycler_view;
            CommonRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.top_bar;
            CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the cast fails if the layout root is not a
            // ConstraintLayout.
            return new TopBarRecyclerBinding((ConstraintLayout) rootView, recyclerView, topBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
