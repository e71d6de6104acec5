/*
 * Inflates fragment_book_category and binds its recycler view and top bar in one step. Each lookup
 * that returns null breaks out of the labeled block, and the code after the block throws with the
 * resource name of the id being looked up. getRoot returns the ConstraintLayout root.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltavik.book.base.ui.CommonRecyclerView;
import com.teltavik.book.base.ui.CommonTopBar;
import com.teltavik.book.story.R;

import androidx.viewbinding.ViewBinding;

public final class CategoryBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonRecyclerView commonRecyclerView;

    @NonNull
    public final CommonTopBar topBar;

    public CategoryBinding(@NonNull ConstraintLayout rootView, @NonNull CommonRecyclerView commonRecyclerView, @NonNull CommonTopBar topBar) {
        this.rootView = rootView;
        this.commonRecyclerView = commonRecyclerView;
        this.topBar = topBar;
    }

    @NonNull
    public static CategoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_book_category, container, false);
        int id;
        // Breaking out of missingId skips the return and leaves id set to the lookup that failed,
        // for example R.id.top_bar when only the recycler view is found.
        missingId:
        {
            id = R.id.common_recycler_view;
            CommonRecyclerView commonRecyclerView = (CommonRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (commonRecyclerView == null) {
                break missingId;
            }

            id = R.id.top_bar;
            CommonTopBar topBar = (CommonTopBar) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            return new CategoryBinding((ConstraintLayout) rootView, commonRecyclerView, topBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
