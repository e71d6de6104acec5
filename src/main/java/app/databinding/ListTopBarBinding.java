/*
 * Binds a page made of a constraint-layout root, a list view and a top bar of the app's common UI
 * types. inflate creates the root detached, attaches it on request and passes it to bind. bind
 * finds the list first and the top bar second and throws naming the first one missing.
 */
package app.databinding;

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

public final class ListTopBarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CommonRecyclerView recyclerView;

    @NonNull
    public final CommonTopBar topBar;

    public ListTopBarBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CommonRecyclerView recyclerView,
            @NonNull CommonTopBar topBar
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added by hand after inflation, so the parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(com.teltavik.book.user.R.layout.fragment_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListTopBarBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the lookup being tried, so the message names the list or the top bar, whichever
        // failed first; if both are absent, only the list is reported.
        missingId:
        {
            id = com.teltavik.book.story.R.id.common_recycler_view;
            CommonRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.top_bar;
            CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // Reached with both children found; a root that is not a ConstraintLayout makes the
            // cast throw ClassCastException.
            return new ListTopBarBinding((ConstraintLayout) rootView, recyclerView, topBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
