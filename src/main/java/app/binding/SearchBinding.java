/*
 * Combines a CommonRecyclerView and a nested SearchBarBinding under a ConstraintLayout root. The
 * caller builds the search bar binding first and passes it in with the list. getRoot returns only
 * the outer layout, not the search bar's root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonRecyclerView;

public final class SearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonRecyclerView recyclerView;

    @NonNull
    public final SearchBarBinding searchBar;

    public SearchBinding(@NonNull ConstraintLayout rootView, @NonNull CommonRecyclerView recyclerView,
                         @NonNull SearchBarBinding searchBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.searchBar = searchBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
